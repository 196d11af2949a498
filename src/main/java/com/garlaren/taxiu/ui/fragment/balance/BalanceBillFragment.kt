/*
 * Pages the logged-in user's balance bill from the API in pages of 10 and shows the entries in a
 * vertical list. The ListFragment base supplies currentPage, startPage and the result types;
 * getObservable fetches a page, and getItemType classifies the result. addData appends the entries
 * to the list returned by dataList, and onDataUpdated builds or refreshes the adapter over that
 * same list.
 */
package com.garlaren.taxiu.ui.fragment.balance

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.BalanceBillAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BalanceBillBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

class BalanceBillFragment : ListFragment<BaseResult<List<BalanceBillBean>>, BalanceBillBean>() {


    private var adapter: BalanceBillAdapter? = null
    /**
     * An empty first page returns emptyType rather than noMoreType, so a user with no bills is
     * handled separately from the end of later pages. For example, page 3 returning [] yields
     * noMoreType.
     */
    override fun getItemType(result: BaseResult<List<BalanceBillBean>>): Int {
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
     * The second argument is the page size and the third is currentPage, so every request asks for
     * up to 10 entries of the current page.
     */
    override fun getObservable(): Observable<BaseResult<List<BalanceBillBean>>> {
        return ApiClient.getService().getBalanceBillList(AppSettings.getLoginUserId(), 10, currentPage)
    }


    /**
     * The first call creates the adapter and layout manager. Later calls only notify, because the
     * adapter already wraps the list that addData grows.
     */
    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = BalanceBillAdapter(context!!, dataList)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * A null data field appends nothing. The refresh flag is not read here, so this method never
     * clears existing entries.
     */
    override fun appendData(refresh: Boolean, result: BaseResult<List<BalanceBillBean>>) {
        dataList?.addAll(result.data ?: ArrayList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = BalanceBillFragment()
    }
}
