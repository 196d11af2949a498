/*
 * Lists the logged-in user's recommendation earnings page by page, with a total shown above a
 * linear list. getObservable supplies each page and getListState classifies the response.
 * onLoadSuccess appends rows and updates the total, and onDataUpdated binds or refreshes an
 * adapter over the same dataList.
 */
package com.garlaren.taxiu.ui.fragment.referral

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.EarningDetailAdapter
import com.garlaren.taxiu.bean.EarningsResult
import com.garlaren.taxiu.bean.RecommendEarningsBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import kotlinx.android.synthetic.main.activity_recommend_earning.*

import rx.Observable

class RecommendEarningsFragment : ListFragment<EarningsResult<List<RecommendEarningsBean>>, RecommendEarningsBean>() {

    companion object Factory {
        fun newInstance(): RecommendEarningsFragment = RecommendEarningsFragment()
    }

    private var adapter: EarningDetailAdapter? = null

    override fun getContentLayoutId(): Int = R.layout.activity_recommend_earning

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_earning)
    }

    /**
     * An empty first page returns whatever emptyType gives, an empty later page returns
     * noMoreType, and anything else returns dataType.
     */
    override fun getItemType(result: EarningsResult<List<RecommendEarningsBean>>): Int {
        if (currentPage == startPage && result?.data.isNullOrEmpty()) {
            return emptyType
        }

        if (result?.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun appendData(isDropdown: Boolean, result: EarningsResult<List<RecommendEarningsBean>>) {
        // The total is overwritten with the sum from every loaded page, so it always shows the
        // latest response's value.
        tv_earning_number.text = result.sum.toString()
        dataList?.addAll(result.data ?: ArrayList())
    }

    /**
     * Requests pages of 10 for currentPage using the login user id.
     */
    override fun getObservable(): Observable<EarningsResult<List<RecommendEarningsBean>>> {
        return ApiClient.getService().getRecommendEarningsList(AppSettings.getLoginUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        // Created once; later calls only notify, because the adapter keeps the dataList reference.
        if (adapter == null) {
            adapter = EarningDetailAdapter(context!!, dataList)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

}
