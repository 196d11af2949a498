/*
 * Shows a store recommendation list that merges a header, special sections and paged "guess"
 * products into one list for StoreAdapter. ListFragment drives paging through getObservable,
 * onDataLoaded and getLoadStatus. A refresh first requests the second-level index through
 * ProductListSuccessCallback, while later pages go straight to the base request. Loading is lazy.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.StoreAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.GuessConfigBean
import com.garlaren.taxiu.bean.StoreRecommendProductHeaderBean
import com.garlaren.taxiu.bean.StoreSecondIndexBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

/**
 * 商城二级推荐页
 */
class StoreSecondIndexFragment : ListFragment<GuessConfigBean, Any>() {

    companion object {

        /**
         * Passes type and areaId through the arguments bundle so the values are available when the
         * fragment is recreated.
         */
        fun newInstance(type: Int, areaId: Int) = StoreSecondIndexFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putInt("areaId", areaId)
            }
        }
    }

    /**
     * Read lazily from the arguments set by newInstance, so they are only valid once arguments
     * exist.
     */
    private val mType by lazy { arguments.getInt("type") }
    private val mAreaId by lazy { arguments.getInt("areaId") }
    lateinit var indexInfo: StoreSecondIndexBean
    private var adapter: StoreAdapter? = null
    private var doubleElevenConfig: ConfigDoubleEleven? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_store_second
    }

    override fun getObservable(): Observable<GuessConfigBean> {
        // The area's products: mType is the pet category and mAreaId the area. The page size is
        // 10, and the page number comes from ListFragment.
        return ApiClient.getService().getLikeProductList(mType, mAreaId, 10, AppSettings.getUserId(), currentPage, 1, 1)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is created once, using the double-eleven config from the most recent
            // result. Its callback marks the list as refreshing and reloads it.
            adapter = StoreAdapter(mActivity, dataList, doubleElevenConfig!!, mAreaId) {
                refreshing = true
                onRefresh()
            }
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
    fun callLoadPage(refresh: Boolean) {
        // Calls the base request directly and skips this class's override, so the header is not
        // fetched again.
        super.requestData(refresh)
    }

    override fun appendData(refresh: Boolean, result: GuessConfigBean) {
        doubleElevenConfig = result.configDoubleEleven
        if (refresh) {
            // On refresh the rows are ordered as header, special sections, a recommend header,
            // then products. For example, two specials and ten products give fourteen rows.
            // indexInfo must already be set.
            dataList?.apply {
                add(indexInfo.headerInfo)
            }
            dataList?.addAll(indexInfo.specialList)
            dataList?.add(StoreRecommendProductHeaderBean())
        }
        dataList?.addAll(result.data ?: arrayListOf())
    }

    override fun getItemType(result: GuessConfigBean): Int {
        // Null or empty data on any page after the first means there are no more pages. The first
        // page always reports data.
        if (currentPage > startPage && (result.data?.isEmpty() != false)) {
            return noMoreType
        }
        return dataType
    }

    override fun requestData(refresh: Boolean) {
        // A refresh shows the loading view and fetches the second-level index before any products
        // are loaded.
        if (refresh) {
            showLoading2()
            ApiClient.getService().getStoreSecondIndex2(AppSettings.getUserId(), mType, mAreaId)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ProductListSuccessCallback(this@StoreSecondIndexFragment,refresh))
        } else {
            super.requestData(refresh)
        }
    }

    /** The area index failed: show why, with a retry. */
    fun setTitle(title: String) {
        showMessage2(true, title)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }
}
