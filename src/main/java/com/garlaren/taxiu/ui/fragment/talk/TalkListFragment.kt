/*
 * Shows a paged, lazily loaded list of talk posts for one category, requested with the category
 * from the arguments and the show type picked on the award float button. Each response goes
 * through resolveViewState, then appendResult, then onDataUpdated. Changing the show type, or a
 * RefreshEvent5 before any data loads, reloads the list. The EventBus subscription lasts from
 * onPreInit to onRelease.
 */
package com.garlaren.taxiu.ui.fragment.talk

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TalkAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.event.RefreshEvent5
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.garlaren.taxiu.widget.ProgressLayout
import com.garlaren.taxiu.widget.TalkAwardFloatButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class TalkListFragment : ListFragment<BaseResult<List<TalkBean>>, TalkBean>() {
    private var adapter: TalkAdapter? = null

    /**
     * Read once on first use; falls back to 0 when the arguments carry no categoryId.
     */
    private val categoryId by lazy { arguments.getInt("categoryId", 0) }

    override fun getContentLayoutId(): Int = R.layout.fragment_talk_list

    override fun initListener() {
        super.initListener()
        // The request reads showType again when it is built, so the reload uses the newly chosen
        // type.
        mContentView.findViewById<TalkAwardFloatButton>(R.id.fb_talk_award).setShowTypeChange {
            refreshing = true
            onRefresh()
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override val progressLayout: ProgressLayout get() =
            mContentView.findViewById<ProgressLayout>(R.id.content_progress_layout)

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_talk)
    }

    /**
     * On the first page, null or empty data defers to emptyType. Any later page gives
     * dataType when items arrive and noMoreType otherwise, so page 3 returning [] gives
     * noMoreType.
     */
    override fun getItemType(result: BaseResult<List<TalkBean>>): Int =
            if (currentPage == startPage && (result.data == null || result.data.isEmpty())) {
                emptyType
            } else {
                if (result.data != null && !result.data.isEmpty()) {
                    dataType
                } else {
                    noMoreType
                }
            }

    override fun appendData(refreshing: Boolean, result: BaseResult<List<TalkBean>>) {
        // A null data field appends nothing.
        dataList?.addAll(result.data ?: arrayListOf())
    }

    /**
     * Asks for ten items per page at currentPage, with the show type sent as text.
     */
    override fun getObservable(): Observable<BaseResult<List<TalkBean>>> =
            ApiClient.getService().getTalkList(AppSettings.getUserId(), 10, currentPage, categoryId, "",
                    mContentView.findViewById<TalkAwardFloatButton>(R.id.fb_talk_award).showType.toString())

    override fun onDataUpdated() {
        // The first call creates and binds the adapter; later calls only notify it. A tapped item
        // opens its detail, marked as the user's own when its USER_ID as text equals the stored
        // user id.
        adapter.apply {
            if (this == null) {
                adapter = TalkAdapter(mActivity, dataList) {
                    TalkDetailActivity.launch(mActivity, it.QUESTION_ID, it.User.NICKNAME, it.USER_ID.toString() == AppSettings.getUserId())
                }

                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = adapter
            } else {
                notifyDataSetChanged()
            }
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }


    /**
     * Pairs with the registration in onPreInit so the bus stops delivering events here.
     */
    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onMainEvent(event: RefreshEvent5) {
        // Until data has loaded, the event is ignored.
        if (!isDataLoaded()) return
        onRefresh()
    }

    companion object {
        fun newInstance(categoryId: Int): TalkListFragment {
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            val talkFragment = TalkListFragment()
            talkFragment.arguments = bundle
            return talkFragment
        }
    }

}
