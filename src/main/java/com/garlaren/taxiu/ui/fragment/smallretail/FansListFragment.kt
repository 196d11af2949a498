/*
 * Shows one category of the logged-in user's fans as a paged list, with the category fixed at
 * creation through newInstance. Pages of 10 come from getFansList and are classified by
 * resolveResultState. appendResult then adds them to dataList, and onDataUpdated shows them.
 */
package com.garlaren.taxiu.ui.fragment.smallretail

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.FansListAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FansBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * 粉丝列表，按分类加载
 */
class FansListFragment : ListFragment<BaseResult<List<FansBean>>, FansBean>() {

    companion object FACTORY {
        fun newInstance(categoryId: Int): FansListFragment {
            val args = Bundle()
            // The key must match the one mCategoryId reads back below.
            args.putInt("categoryId", categoryId)

            val fragment = FansListFragment()
            fragment.arguments = args

            return fragment
        }
    }

    private val mCategoryId: Int by lazy {
        // Read once on first access; with no arguments the category falls back to 0.
        arguments?.getInt("categoryId") ?: 0
    }

    /**
     * Turns on the base class's lazy-load switch.
     */
    override fun isLazyLoadEnabled() = true

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_fans)
    }

    override fun getObservable(): Observable<BaseResult<List<FansBean>>> {

        return ApiClient.getService()
                .getFansList(AppSettings.getLoginUserId(), 10, currentPage, mCategoryId)
    }

    override fun getItemType(result: BaseResult<List<FansBean>>): Int {

        // An empty or null first page goes to emptyType, and a non-empty page is dataType. An
        // empty later page, such as startPage+2 returning [], is noMoreType.
        return if (currentPage == startPage && (result.data == null || result.data?.isEmpty()!!)) {
            emptyType
        } else if (result.data != null && result.data?.isNotEmpty()!!) {
            dataType
        } else {
            noMoreType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<FansBean>>) {
        dataList.addAll(result.data ?: arrayListOf())
    }

    override fun onDataUpdated() {

        if (adapter == null) {
            // The adapter also receives mCategoryId and is created only once; later updates only
            // call notifyDataSetChanged. It uses context rather than mActivity.
            adapter = FansListAdapter(context, dataList, mCategoryId)

            run {
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private var adapter: FansListAdapter? = null

}
