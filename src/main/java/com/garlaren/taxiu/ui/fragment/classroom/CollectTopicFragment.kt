/*
 * Lists the logged-in user's collected topics one page at a time in a vertical list. It uses the
 * same ListFragment hooks for fetching, classifying, appending and showing pages. A
 * CollectChangedEvent is what can trigger a reload, and tapping a topic opens its detail screen by
 * TOPIC_ID.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TopicAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TopicBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.event.CollectChangedEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class CollectTopicFragment : ListFragment<BaseResult<List<TopicBean>>, TopicBean>() {

    private var adapter: TopicAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        // Without this registration, onMainEvent never receives a CollectChangedEvent; the
        // unregister in onRelease ends it.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }
    // 10 is the page size
    override fun getObservable(): Observable<BaseResult<List<TopicBean>>> =
            ApiClient.getService().getCollectedTopicList(AppSettings.getLoginUserId(), 10, currentPage)

    @Subscribe
    fun onMainEvent(event: CollectChangedEvent) {

        // Only a fragment that has already loaded data reloads on this event; one not yet loaded
        // fetches fresh items on its first load.
        if(!isDataLoaded()){
            return
        }
        reload(true)

    }

    override fun onDataUpdated() {
        // The first call builds the adapter and layout manager. Every later call only notifies the
        // existing adapter that dataList changed.
        if (adapter == null) {
            adapter = TopicAdapter(mActivity,dataList){
                TopicDetailActivity.launch(mActivity,it.TOPIC_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }
    override fun getItemType(result: BaseResult<List<TopicBean>>): Int =
            when {
                // An empty first page gives emptyState, an empty later page gives noMoreState, and
                // any items at all give hasMoreState.
                currentPage == startPage && result?.data.isNullOrEmpty() -> emptyType
                result?.data.isNullOrEmpty() -> noMoreType
                else -> dataType
            }
    override fun appendData(refresh: Boolean, result: BaseResult<List<TopicBean>>) {
        // Appends whatever the refresh flag is; null data adds nothing.
        dataList ?.addAll(result.data?:ArrayList())
    }
    override fun isLazyLoadEnabled() = true
    companion object factory{
        fun create(): CollectTopicFragment{
            return CollectTopicFragment()
        }
    }

}
