/*
 * Paged list of the logged-in user's talk posts for one category, built on ListFragment, which
 * drives paging through observable, resolveState and appendData. Each page requests 10 items, and
 * new rows are appended to the lazyLoad list. The adapter is created once and after that only
 * notified. A TalkListRefreshEvent on the EventBus reloads the list, so the fragment registers in
 * onPreInit and unregisters in onRelease.
 */
package com.garlaren.taxiu.ui.fragment.talk

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TalkAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.event.TalkListRefreshEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class MineTalkListFragment
    : ListFragment<BaseResult<MutableList<TalkBean>>, TalkBean>()
{
    // Read from the arguments set by newInstance; 0 when the key is absent.
    private val categoryId : Int by lazy {
        arguments.getInt("categoryId", 0)
    }

    private var adapter: TalkAdapter? = null

    override fun getObservable(): Observable<BaseResult<MutableList<TalkBean>>> = ApiClient.getService().getSelfTalkList(
                AppSettings.getLoginUserId(), 10, currentPage, categoryId)

    override fun onPreInit() { super.onPreInit(); EventBus.getDefault().register(this) }

    override fun onRelease() { super.onRelease(); EventBus.getDefault().unregister(this) }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Row taps open the talk detail, flagging whether the author is the current user by
            // comparing the ids as strings.
            adapter = TalkAdapter(mActivity, dataList) {
                TalkDetailActivity.launch(mActivity, it.QUESTION_ID, it.User.NICKNAME
                        , it.USER_ID.toString() == AppSettings.getUserId())
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onMainEvent(event: TalkListRefreshEvent) {
        onRefresh()
    }

    override fun initData(data: Bundle?) {
        super.initData(data)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_talk)
    }

    override fun getItemType(result: BaseResult<MutableList<TalkBean>>): Int {
        // An empty first page shows the empty view; an empty later page means no more data
        if (currentPage == startPage) {
            if (result.data == null || result.data.isEmpty()) {
                return emptyType
            }
        }
        // For example, a later page with 0 items yields noMoreType, which ends paging.
        return if (result.data != null && !result.data.isEmpty()) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun appendData(haveNextPage: Boolean, data: BaseResult<MutableList<TalkBean>>) {
        dataList?.let {
            // A null data list adds nothing and leaves the shown rows unchanged.
            data.data?.let { data ->
                it.addAll(data)
            }
        }
    }

    override fun isLazyLoadEnabled(): Boolean = true

    companion object Factory {
        /**
         * Use this factory so the categoryId argument exists before categoryId is first read.
         */
        fun newInstance(categoryId: Int) = MineTalkListFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
            }
        }
    }
}
