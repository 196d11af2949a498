/*
 * Shows a paged list of fans' orders for one category, fetched ten rows per request for the
 * logged-in user. The inherited list flow asks getObservable for the current page, classifies the
 * response with checkResultState, adds the rows to the list returned by dataList in appendData,
 * and then calls onDataUpdated. On first bind the adapter gets that same list, so later pages only
 * need a change notification. A tapped row comes back through the ListDataSource callback
 * onItemClick.
 */
package com.garlaren.taxiu.ui.fragment.smallretail

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.FansOrderListAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FansOrderBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.smallretail.MyFansOrdersDetailActivity
import com.garlaren.taxiu.utils.ListDataSource
import rx.Observable

/**
 * 粉丝订单列表
 */
class FansOrderListFragment : ListFragment<BaseResult<List<FansOrderBean>>, FansOrderBean>(), ListDataSource {

    companion object Factory {
        /**
         * Stores the category under "categoryId", the key that categoryIdLazy reads back.
         */
        fun newInstance(categoryId: Int): FansOrderListFragment {
            val fragment = FansOrderListFragment()
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read once on first use; if arguments are absent the category falls back to 0.
     */
    private val categoryIdLazy = lazy { arguments?.getInt("categoryId") ?: 0 }

    private var adapter: FansOrderListAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Shown instead of the list when checkResultState reports emptyType.
        progressLayout.setEmptyViewRes(R.layout.layout_empty_fans_order)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getObservable(): Observable<BaseResult<List<FansOrderBean>>> {
        return ApiClient.getService().getFansOrderList(AppSettings.getLoginUserId(), 10, currentPage, getCategoryId())
    }

    /**
     * An empty first page means no orders at all, while an empty later page means the end of the
     * list; for example, page 3 returning [] gives noMoreType.
     */
    override fun getItemType(data: BaseResult<List<FansOrderBean>>): Int {
        if (currentPage == startPage) {
            if (data.data.isNullOrEmpty()) {
                return emptyType
            }
        }
        if (data.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    override fun appendData(isRefresh: Boolean, data: BaseResult<List<FansOrderBean>>) {
        // A null payload is treated as an empty list, so it adds nothing.
        dataList?.addAll(data.data ?: mutableListOf())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Passes this fragment as the row-click callback, along with the shared list and the
            // category.
            adapter = FansOrderListAdapter(context!!, dataList, getCategoryId(), this)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getCategoryId(): Int{
        return categoryIdLazy.value
    }

    override fun onItemClick(fansOrder: FansOrderBean) {
        val intent = Intent()
        intent.setClass(mActivity, MyFansOrdersDetailActivity::class.java)
        // The detail screen gets the fan's USER_ID as "fanId" and LEVEL as "fanType".
        intent.putExtra("fanId", fansOrder.USER_ID)
        intent.putExtra("fanType", fansOrder.LEVEL)
        startActivity(intent)
    }

}
