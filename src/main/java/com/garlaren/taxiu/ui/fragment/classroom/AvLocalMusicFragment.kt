/*
 * Lists songs produced by LocalMusicOnSubscribe in a dark-themed list loaded once, with
 * pull-to-refresh and load-more both switched off. Each row reports a view id and a song to a
 * click callback. The "use" button posts a MusicItem over EventBus and closes the host activity.
 * Any other view asks an AvMusicActivity host to play the song's path. The adapter is created
 * lazily on the first onDataUpdated and exposed through getAdapter.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.AvLocalMusicAdapter
import com.garlaren.taxiu.bean.av.Song
import com.garlaren.taxiu.event.MusicItem
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity
import org.greenrobot.eventbus.EventBus
import rx.Observable

class AvLocalMusicFragment : ListFragment<List<Song>, Song>() {

    private var adapter: AvLocalMusicAdapter? = null

    /**
     * Because only one load ever runs, an empty result normally hits the first branch and returns
     * emptyType. The eofType branch covers an empty list on a later page.
     */
    override fun getItemType(result: List<Song>): Int {
        return if (currentPage == startPage && result.isEmpty()) {
            emptyType
        } else if (result.isEmpty()) {
            noMoreType
        } else {
            dataType
        }
    }

    /**
     * The host fragment is passed in so the subscriber can reach it while producing the song list.
     */
    override fun getObservable(): Observable<List<Song>> {
        return Observable.create(LocalMusicOnSubscribe(this@AvLocalMusicFragment))
    }
    /**
     * Returns null until onDataUpdated has run at least once.
     */
    fun getAdapter(): AvLocalMusicAdapter? {
        return adapter
    }
    /**
     * The callback is built once with the adapter, so it keeps the same fragment and activity
     * references for the adapter's lifetime.
     */
    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = AvLocalMusicAdapter(mActivity, dataList) { viewId, song ->
                when (viewId) {
                    // The posted label joins name and singer with a dash; for example, name "Rain"
                    // and singer "Lee" become "Rain-Lee". The path travels alongside as the second
                    // field.
                    R.id.tv_use_this_music -> {
                        // 使用此音乐
                        EventBus.getDefault().post(MusicItem("${song.name}-${song.singer}", song.path))
                        // Finishing here closes the picker right after the selection is posted.
                        mActivity.finish()
                    }
                    else -> {
                        // 播放此音乐
                        if (mActivity is AvMusicActivity) {
                            (mActivity as AvMusicActivity).playMusic(-1, song.path)
                            // Rows are redrawn after playback starts. When the host is not an
                            // AvMusicActivity, nothing is played and nothing is redrawn.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The dark progress, empty and error layouts match the dark content layout returned by
     * getContentLayoutId.
     */
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setLoadingViewRes(R.layout.layout_progress_dark)
        progressLayout.setEmptyViewRes(R.layout.empty_base_dark)
        progressLayout.setErrorViewRes(R.layout.layout_error_dark)
        // With both refresh and load-more off, the list is filled by a single call to
        // getObservable.
        setRefreshEnabled(false)
        isLoadMoreEnabled = false
    }

    override fun appendData(refresh: Boolean, result: List<Song>) {
        dataList?.addAll(result)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_list_dark
    }

    /**
     * This defers loading until the base class decides to start it.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AvLocalMusicFragment()
    }

}
