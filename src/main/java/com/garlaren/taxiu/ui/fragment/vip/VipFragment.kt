/*
 * Shows the VIP screen as a two-column product grid with a header item on top. A refresh first
 * fetches the VIP home data, and the paged product request runs only after VipHomeSubscriber
 * stores it in vipHome, so the header is ready before products are appended. Later pages skip the
 * header fetch. A MessageEvent2 from EventBus fetches exchange history for a popup through
 * ExchangeHistorySubscriber and reloads the list.
 */
package com.garlaren.taxiu.ui.fragment.vip

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import com.garlaren.taxiu.adapter.VipAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.VipHomeBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.event.MessageEvent2
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class VipFragment : ListFragment<BaseResult<List<ProductBean>>, Any>(){

    private var adapter:VipAdapter? = null
    /**
     * VipHomeSubscriber sets this before it calls loadSuper, and appendData adds it ahead of the
     * products on each refresh.
     */
    internal var vipHome:VipHomeBean? = null

    internal val hostActivity: Activity
        get() = mActivity

    override fun onPreInit() {
        super.onPreInit()
        // onRelease unregisters the fragment, so onMainEvent fires only between the two calls.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun appendData(isRefresh: Boolean, data: BaseResult<List<ProductBean>>) {
        appendProducts(isRefresh, data)
    }

    /** Runs the default list request once the VIP header has been loaded. */
    internal fun loadSuper(isRefresh: Boolean){
        super.requestData(isRefresh)
    }

    internal fun showErrorView(msg: String) {
        showError(msg)
    }

    override fun requestData(isRefresh: Boolean) {
        if (isRefresh){
            showLoading2()
            // The page request starts only from VipHomeSubscriber's success path, so a failed
            // header fetch leaves the products unrequested.
            ApiClient.getService()
                    .getVipInfo(AppSettings.getUserId())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(VipHomeSubscriber(this, isRefresh))
        }else{
            super.requestData(isRefresh)
        }
    }

    @Subscribe fun onMainEvent(event: MessageEvent2 )
    {
        ApiClient.getService()
                .getVipCouponList(AppSettings.getUserId(), event.orderId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ExchangeHistorySubscriber(this))
        // This reload runs alongside the history request above, so the popup and the reload can
        // finish in either order.
        reload(true)
    }

    override fun getItemType(result: BaseResult<List<ProductBean>>): Int {
        return resolveResultState(result)
    }

    private fun resolveResultState(result: BaseResult<List<ProductBean>>):Int {

        // On the start page an empty result still counts as data. Only a later page with null or
        // empty data gives noMoreType; for example, page 3 returning [] ends paging.
        if (currentPage > startPage)
        {
            val list = result.data
            if (list == null || list.isEmpty())
            {
                return noMoreType
            }
        }
        return dataType
    }

    private fun appendProducts(isRefresh: Boolean, result: BaseResult<List<ProductBean>>) {

        if (isRefresh && vipHome != null)
        {
            // The header is added before the products, once per refresh, and only if
            // VipHomeSubscriber stored one.
            dataList?.add(vipHome!!)
        }
        dataList?.addAll(result.data?:emptyList())
    }

    override fun getObservable(): Observable<BaseResult<List<ProductBean>>> {
        return ApiClient.getService().getVipProductList(AppSettings.getUserId(), currentPage, 10)
    }


    override fun onDataUpdated() {
        val adapter = adapter
        if (adapter == null)
        {
            this.adapter = VipAdapter(mActivity, dataList)
            val layoutManager = GridLayoutManager(mActivity, 2)
            // The header item (view type 0) spans both columns.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = this@VipFragment.adapter!!
                    // With two columns the header fills a whole row and each product takes one
                    // cell, so products sit two to a row.
                    return if (adapter.getItemViewType(position) == 0) 2 else 1
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = this.adapter
        }else
        {
            adapter.notifyDataSetChanged()
        }
    }
}
