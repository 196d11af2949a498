/*
 * Shows the order lines of a single fan, fixed by the category, fan id and fan type passed to
 * newInstance. Each request asks getFansOrderDetailList for a page of 10 using these three values
 * and the login user id. Results are then classified, appended to lazyLoad and rendered, as in the
 * other paged list screens.
 */
package com.garlaren.taxiu.ui.fragment.smallretail

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.FansOrderDetailListAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FansOrderDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * 单个粉丝的订单明细列表
 */
class FansOrderDetailListFragment : ListFragment<BaseResult<List<FansOrderDetailBean>>, FansOrderDetailBean>() {

    companion object FACTORY {
        fun newInstance(categoryId: Int, fanId: String, fanType: String): FansOrderDetailListFragment {
            val args = Bundle()
            // These keys must match the ones the lazy properties below read back.
            args.putInt("categoryId", categoryId)
            args.putString("fanId", fanId)
            args.putString("fanType", fanType)

            val fragment = FansOrderDetailListFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Each argument is read once on first access. Without a bundle, the category becomes 0 and the
     * two ids become empty strings.
     */
    private val mCategoryId: Int by lazy {
        arguments?.getInt("categoryId") ?: 0
    }

    private val fanId: String by lazy {
        arguments?.getString("fanId") ?: ""
    }

    private val fanType: String by lazy {
        arguments?.getString("fanType") ?: ""
    }

    override fun isLazyLoadEnabled() = true

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)

        progressLayout.setEmptyViewRes(R.layout.layout_empty_order)
    }

    override fun getObservable(): Observable<BaseResult<List<FansOrderDetailBean>>> {

        // The argument order is user id, page size 10, currentPage, category, fan id, then fan
        // type.
        return ApiClient.getService()
                .getFansOrderDetailList(AppSettings.getLoginUserId(), 10, currentPage, mCategoryId, fanId, fanType)
    }

    override fun getItemType(result: BaseResult<List<FansOrderDetailBean>>): Int {

        // An empty or null first page goes to emptyType, any non-empty page is dataType, and
        // an empty later page is noMoreType.
        return if (currentPage == startPage && (result.data == null || result.data?.isEmpty()!!)) {
            emptyType
        } else if (result.data != null && result.data?.isNotEmpty()!!) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<FansOrderDetailBean>>) {
        dataList.addAll(result.data ?: arrayListOf())
    }

    override fun onDataUpdated() {

        if (adapter == null) {
            // The adapter is created and attached only on the first update; afterwards only
            // notifyDataSetChanged runs.
            run {
                adapter = FansOrderDetailListAdapter(context, dataList)
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private var adapter: FansOrderDetailListAdapter? = null

}
