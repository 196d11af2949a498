/*
 * Pages music entries of one category, read from the "type" argument, from the API in pages of 10
 * and shows them in a dark list. Tapping "use" posts a MusicItem over EventBus and closes the
 * activity. Tapping elsewhere plays the track if its file already exists locally. Otherwise the
 * file is downloaded first while a loading dialog shows, and the subscription is kept in the
 * subscription field. Playback is delegated to an AvMusicActivity host, and the adapter is
 * refreshed after each play request.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.jumpbox.jumpboxlibrary.utils.DialogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.AvMusicAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.av.AvMusicInfo
import com.garlaren.taxiu.event.MusicItem
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity
import com.garlaren.taxiu.utils.av.AvConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import rx.Observable
import zlc.season.rxdownload3.core.h

class AvMusicFragment : ListFragment<BaseResult<List<AvMusicInfo>>, AvMusicInfo>() {

    private var adapter: AvMusicAdapter? = null
    fun getAdapter(): AvMusicAdapter? {
        return adapter
    }

    /**
     * The value is read on first access, after newInstance has set the arguments. When "type" is
     * absent, it defaults to 1.
     */
    private val typeLazy = lazy {
        arguments.getInt("type", 1)
    }
    private val mType: Int by typeLazy

    /**
     * An empty or null first page returns emptyType. On any later page, an empty page returns
     * eofType.
     */
    override fun getItemType(result: BaseResult<List<AvMusicInfo>>): Int {
        return when {
            currentPage == startPage -> when {
                result.data.isNullOrEmpty() -> emptyType
                result.data?.isNotEmpty() == true -> dataType
                else -> noMoreType
            }
            result.data?.isNotEmpty() == true -> dataType
            else -> noMoreType
        }
    }


    /**
     * mType is the last argument, so every page of this fragment stays within the single category
     * it was created with.
     */
    override fun getObservable(): Observable<BaseResult<List<AvMusicInfo>>> {
        return ApiClient.getService().getMusicList(AppSettings.getLoginUserId(), 10, currentPage, mType)
    }


    /**
     * The click callback is fixed when the adapter is first built. Later calls only notify the
     * adapter of list changes.
     */
    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = AvMusicAdapter(mActivity, dataList) { viewId, music ->
                when (viewId) {
                    R.id.tv_use_this_music -> {
                        // 使用此音乐
                        EventBus.getDefault().post(MusicItem("${music.NAME}-${music.AUTHOR}", music.path))
                        // The label joins NAME and AUTHOR with a dash, and path is sent as the
                        // second field.
                        mActivity.finish()
                    }
                    else -> {
                        // 播放此音乐
                        if (music.localMusicIsExist()) {
                            // An existing local file is played directly with its MUSIC_ID, so no
                            // download or dialog is involved.
                            playTrack(music.MUSIC_ID, music.path)
                        } else {
                            // 先下载到本地，下载完成后再播放
                            val url = ApiClient.BASE_URL.trimEnd('/').plus(music.URL)
                            // The URL is the backend's address plus music.URL. music.formatUrl and
                            // AvConfig.musicDir are passed alongside it.
                            val downloadLoadTask = h(url, music.formatUrl, AvConfig.musicDir, true, false)
                            // Results are observed on the main thread, so MusicDownloadConsumer
                            // can touch views and the dialog. The Disposable is kept in
                            // subscription.
                            subscription?.dispose()
                            subscription = zlc.season.rxdownload3.a_2.b.a(downloadLoadTask, false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(MusicDownloadConsumer(this, music))
                            zlc.season.rxdownload3.a_2.b.a(downloadLoadTask).subscribe()
                            // The listener is built from the same task and attached through
                            // DialogUtils before the dialog is shown.
                            val keyListener = DownloadCancelKeyListener(downloadLoadTask)
                            DialogUtils.setOnKeyListener(keyListener)
                            // The loading dialog stays open while the download runs. Its key
                            // listener is the one set just above.
                            DialogUtils.showDialog(mActivity, "加载音乐中...")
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


    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setLoadingViewRes(R.layout.layout_progress_dark)
        progressLayout.setEmptyViewRes(R.layout.empty_base_dark)
        progressLayout.setErrorViewRes(R.layout.layout_error_dark)
    }

    /**
     * This holds the most recent download subscription, and a new download replaces it.
     */
    private var subscription: Disposable? = null


    /**
     * Unlike the local list, this passes the real MUSIC_ID to playMusic. It does nothing when the
     * host is not an AvMusicActivity.
     */
    fun playTrack(mid: Int, path: String) {
        if (mActivity is AvMusicActivity) {
            (mActivity as AvMusicActivity).playMusic(mid, path)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null data field appends nothing, and refresh is not used to clear earlier pages.
     */
    override fun appendData(refresh: Boolean, result: BaseResult<List<AvMusicInfo>>) {
        dataList?.addAll(result.data ?: ArrayList())
    }


    override fun getContentLayoutId(): Int {
        return R.layout.fragment_list_dark
    }


    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The type is stored under the same "type" key that typeLazy reads.
         */
        fun newInstance(type: Int): AvMusicFragment {
            return AvMusicFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

}
