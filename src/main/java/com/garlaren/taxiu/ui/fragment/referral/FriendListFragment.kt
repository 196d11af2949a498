/*
 * The logged-in user's friends (users who follow each other), ten a page, as FriendListAdapter rows
 * that open the friend's homepage.
 */
package com.garlaren.taxiu.ui.fragment.referral

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.FriendListAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * Only the paging hooks of ListFragment are filled in. getObservable asks for page currentPage,
 * getItemType classifies the result, appendData adds its rows to dataList and onDataUpdated shows
 * them.
 */
class FriendListFragment : ListFragment<BaseResult<List<AttentionBean>>, AttentionBean>() {
    private var adapter: FriendListAdapter? = null

    override fun getObservable(): Observable<BaseResult<List<AttentionBean>>> =
            ApiClient.getService().getFriendList(10, AppSettings.getLoginUserId(), currentPage)

    override fun getItemType(result: BaseResult<List<AttentionBean>>): Int = when {
        // Null or empty data means the empty state on the first page and the end of the list
        // afterwards.
        result.data.isNullOrEmpty() -> if (currentPage == startPage) emptyType else noMoreType
        else -> dataType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<List<AttentionBean>>) {
        dataList.addAll(result.data ?: ArrayList())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Built once over the shared dataList, so later pages only need a notify.
            adapter = FriendListAdapter(context!!, dataList)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = FriendListFragment()
    }
}
