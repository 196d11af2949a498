/*
 * Lists the talk questions the logged-in user has collected, ten per page, in a vertical list, and
 * opens the question's detail screen on tap. The overrides give the page request, response
 * classification, appending to the dataList list and the adapter refresh. Lazy loading is
 * enabled. While the fragment is registered with EventBus, between onPreInit and onRelease, a
 * CollectTalkEvent reloads the list only if no data has been loaded yet.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TalkAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.event.CollectTalkEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class CollectTalkFragment : ListFragment<BaseResult<MutableList<TalkBean>>, TalkBean>() {
    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    private var adapter: TalkAdapter? = null
    override fun getObservable(): Observable<BaseResult<MutableList<TalkBean>>> {
        // Requests ten collected talk items of the current page for the logged-in user id.
        return ApiClient.getService().getCollectedTalkList(AppSettings.getLoginUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = TalkAdapter(mActivity, dataList) {
                // The last argument is true only when the item's USER_ID, turned into a string,
                // equals AppSettings.getUserId(). For example, USER_ID 42 matches only the string
                // "42".
                TalkDetailActivity.launch(mActivity, it.QUESTION_ID, it.User.NICKNAME,it.USER_ID.toString()==AppSettings.getUserId())
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            // After the first build, updates only notify the adapter, which reads the list that
            // addData appends to.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }

    override fun getItemType(result: BaseResult<MutableList<TalkBean>>): Int {
        // A first page that is null or empty returns emptyType. An empty later page returns
        // noMoreType, and otherwise the result is dataType.
        if (currentPage == startPage && result.data.isNullOrEmpty()) return emptyType
        return if (result.data.isNullOrEmpty()) noMoreType else dataType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<MutableList<TalkBean>>) {
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun isLazyLoadEnabled(): Boolean = true

    @Subscribe
    fun onMainEvent(event: CollectTalkEvent) {
        // A CollectTalkEvent reloads only a list that already holds data.
        if (!isDataLoaded()) return
        reload(true)
    }

    companion object {
        fun newInstance() = CollectTalkFragment()
    }
}
