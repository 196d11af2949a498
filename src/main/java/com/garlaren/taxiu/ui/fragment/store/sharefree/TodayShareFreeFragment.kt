/*
 * Lists share-free products below a banner item, with paging handled by ListFragment. A refresh
 * first fetches banners, and BannerSubscriber stores them and calls loadDataFromSuper whether or
 * not that succeeded, so the product page is always requested after the banners are settled.
 * Tapping a row opens ShareFreeProductDetailActivity. Tapping its model selector fetches models
 * through ProductModelSubscriber, which opens ProductModelDialog, and confirming there submits the
 * share-free request.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TodayShareFreeAdapter
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeProductDetailActivity
import com.garlaren.taxiu.widget.ProductModelDialog
import rx.Observable

/**
 * 今日免单
 */
class TodayShareFreeFragment : ListFragment() {

    companion object

    /**
     * Written by BannerSubscriber before the product load; on a refresh a non-empty list is added
     * as a single item at the top.
     */
    @JvmField
    internal var banners : List<BannerBean>? = null
    private var adapter: TodayShareFreeAdapter? = null
    override val isLazyLoadEnabled: Boolean
        get() = true

    internal fun loadDataFromSuper(refresh: Boolean) {
        super.requestData(refresh)
    }

    override fun getObservable(): Observable<BaseResult<List<ProductBean>>> {
        return ApiClient.getService().getShareFree(AppSettings.getUserId(), page, 10)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // viewId is 0 for a click on the item itself, otherwise the id of the clicked child view
            adapter = TodayShareFreeAdapter(mActivity, data) { viewId, info ->
                when(viewId){
                    0 -> {
                        ShareFreeProductDetailActivity.jump(mActivity, info!!.PRODUCT_ID , info.FORM_ID)
                    }
                    R.id.iv_model_select -> {
                        loadProducts(info!!.PRODUCT_ID)
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Called by ProductModelSubscriber only for a result with code 0; the confirm listener
     * receives the chosen product and form ids and submits them.
     */
    internal fun showProductDialog(result: ProductModelResult){
        val dialog = ProductModelDialog(mActivity)
        dialog.setConfirmListener { productId , formId -> submitProductAction(productId, formId) }
        dialog.setData(result)
        dialog.show()
    }

    /**
     * Passes mActivity and true to the subscriber, which forwards both unchanged to ApiSubscriber.
     */
    private fun loadProducts(productId: String) {
        ApiClient.getService().getProductModels(AppSettings.getUserId(), productId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ProductModelSubscriber(this, mActivity, true))
    }

    private fun submitProductAction(productId: String, formId: String) {
        // Returns without any request when requireLogin gives false. The submit uses
        // getLoginUserId, while the list requests use getUserId.
        if(!AppSettings.requireLogin()){
            return
        }
        ApiClient.getService().shareFreeSubmit(AppSettings.getLoginUserId(), productId, formId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<String>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<String>) {
                        // Code 0 shows the server message in a dialog whose single button handler
                        // returns true; any other code shows the message as an error.
                        if(result.code == 0){
                            dialog {
                                msg = result.msg
                                positiveText = "知道了"
                                onPositive{ dialog, which -> true  }
                                btnAllCaps(false)
                            }
                        }else {
                            showErrorMessage(result.msg)
                        }
                    }
                })
    }
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Sets the layout the progress layout uses for its empty view.
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }

    /**
     * Banners are fetched first so they are in place when handleResult builds the first page;
     * non-refresh loads skip the banner request and append products only.
     */
    override fun requestData(refresh: Boolean) {
        if (refresh) {
            showLoading()
            ApiClient.getService().getBanner(AppSettings.getUserId(), 44)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(BannerSubscriber(this, refresh))
        } else {
            super.requestData(refresh)
        }
    }

    override fun resolveState(`object`: Any?): Int {
        return resolveStateType(`object` as BaseResult<List<ProductBean>>)
    }

    override fun handleResult(refresh: Boolean, `object`: Any?) {
        // Kotlin resolves this call to the overload taking BaseResult, the more specific type
        // after the cast, so it does not recurse.
        handleResult(refresh, `object` as BaseResult<List<ProductBean>>)
    }
    fun resolveStateType(result: BaseResult<List<ProductBean>>): Int {
        val dataType: Int
        // An empty first page leaves the state to dispatchLoad, while an empty later page, such as
        // page 3 returning no items, ends paging with noMoreType.
        if (page == startPage) {
            if (result.data != null && !result.data!!.isEmpty()) {
                dataType = this.dataType
            } else {
                dataType = emptyType
            }
        } else {
            if (result.data != null && !result.data!!.isEmpty()) {
                dataType = this.dataType
            } else {
                dataType = noMoreType
            }
        }
        return dataType
    }

    fun handleResult(refresh: Boolean, result: BaseResult<List<ProductBean>>) {
        // The whole banner list is one element of data, so products start at index 1 when banners
        // exist and at index 0 otherwise.
        if(refresh && banners != null && !banners!!.isEmpty()){
            data?.add(banners!!)
        }
        data?.addAll(result.data ?: arrayListOf())
    }

}
