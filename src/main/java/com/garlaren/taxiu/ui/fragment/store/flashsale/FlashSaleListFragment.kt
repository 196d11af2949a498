/*
 * Shows a paged flash-sale product list under a header built from today's product and the time
 * list. A refresh first zips both header requests through HeaderInfoCombiner. HeaderInfoSubscriber
 * then stores headerInfo and calls loadBase, so the header is already set when onDataUpdated hands
 * it to the adapter. Loading more pages skips the header and goes straight to the base request.
 */
package com.garlaren.taxiu.ui.fragment.store.flashsale

import android.support.v7.widget.LinearLayoutManager

import com.garlaren.taxiu.adapter.FlashSaleAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.FlashSaleHeaerInfo
import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.garlaren.taxiu.bean.FlashSaleTimeBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity

import rx.Observable

class FlashSaleListFragment : ListFragment<BaseResult<List<FlashSaleProductBean>>, FlashSaleProductBean>() {

    companion object {
        fun newInstance(): FlashSaleListFragment {
            return FlashSaleListFragment()
        }
    }

    /**
     * Shared with RemindToggleSubscriber, which redraws through it after flipping a reminder.
     */
    internal var adapter: FlashSaleAdapter? = null
    internal var headerInfo: FlashSaleHeaerInfo? = null

    /**
     * Tab chosen in the adapter's tab callback; it is sent with each list request and passed back
     * through setTabIndex, and it starts at 1.
     */
    private var page = 1

    /**
     * Gives HeaderInfoSubscriber a way into the base request, because requestData is overridden
     * here to fetch the header first.
     */
    internal fun loadBase(refresh: Boolean) {
        super.requestData(refresh)
    }

    private fun fetchTimeList(): Observable<BaseResult<List<FlashSaleTimeBean>>> {
        return ApiClient.getService().getRushTimeList(AppSettings.getUserId())
    }

    private fun fetchProductInfo(): Observable<BaseResult<FlashSaleProductBean>> {
        return ApiClient.getService().getBestPreferFlashSale(AppSettings.getUserId())
    }

    override fun getObservable(): Observable<BaseResult<List<FlashSaleProductBean>>> {
        return ApiClient.getService().getFlashSaleList(AppSettings.getUserId(), 10, currentPage, page)
    }


    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is created only once; later calls just push the current header and tab
            // before redrawing.
            adapter = FlashSaleAdapter(mActivity, dataList, { type, item ->
                when (type) {
                    // toggle the sale reminder
                    2, 3 -> {
                        if (AppSettings.requireLogin()) {
                            ApiClient.getService()
                                    .remindFlashSale(AppSettings.getLoginUserId(), item.PRODUCT_ID, item.FORM_ID)
                                    .compose(SchedulerTransformers.applySchedulers())
                                    .subscribe(RemindToggleSubscriber(this, item, mActivity, true))
                        }
                    }
                    // open the product detail
                    0, 1 -> {
                        ProductDetailActivity.launch(mActivity, item.PRODUCT_ID, item.FORM_ID)
                    }
                }
            }, { tab ->
                this.page = tab
                // Because page is set before the refresh, the reloaded list and the next
                // setTabIndex both use the new tab.
                refreshing = true
                onRefresh()
            })
            adapter?.headerInfo = headerInfo
            adapter?.tabIndex = page
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.headerInfo = headerInfo
            adapter?.tabIndex = page
            adapter?.notifyDataSetChanged()
        }
    }

    override fun requestData(refresh: Boolean) {
        if (refresh) {
            showLoading2()
            Observable.zip(fetchProductInfo(),
                    fetchTimeList(),
                    HeaderInfoCombiner)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(HeaderInfoSubscriber(this, refresh))
        } else {
            super.requestData(refresh)
        }
    }

    override fun getItemType(result: BaseResult<List<FlashSaleProductBean>>): Int {
        // Only pages after startPage can end the list: an empty or null later page gives
        // noMoreType, while an empty first page still gives dataType.
        return if (currentPage > startPage) {
            if (result.data.isNullOrEmpty()) {
                noMoreType
            } else {
                dataType
            }
        } else {
            dataType
        }
    }

    override fun appendData(refresh: Boolean, result: BaseResult<List<FlashSaleProductBean>>) {
        // Null data adds nothing instead of failing.
        dataList?.addAll(result.data ?: arrayListOf())
    }

}
