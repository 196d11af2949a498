/*
 * Lists share-free products below a banner item, with paging handled by ListFragment. A refresh
 * first fetches banners, and BannerSubscriber stores them and calls loadDataFromSuper whether or
 * not that succeeded, so the product page is always requested after the banners are settled.
 * Tapping a row opens ShareFreeProductDetailActivity. Tapping its model selector fetches models
 * through ProductModelSubscriber, which opens ProductModelDialog; confirming there asks for the
 * delivery address (ModelSelectListener) and then submits the share-free request.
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
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.ProductModelDialog
import rx.Observable

/**
 * 今日免单
 */
class TodayShareFreeFragment : ListFragment<BaseResult<List<ProductBean>>, Any>() {

    companion object

    /**
     * Written by BannerSubscriber before the product load; on a refresh a non-empty list is added
     * as a single item at the top.
     */
    @JvmField
    internal var banners : List<BannerBean>? = null
    private var adapter: TodayShareFreeAdapter? = null
    override fun isLazyLoadEnabled(): Boolean = true

    internal fun loadDataFromSuper(refresh: Boolean) {
        super.requestData(refresh)
    }

    override fun getObservable(): Observable<BaseResult<List<ProductBean>>> {
        return ApiClient.getService().getFreeProductList(AppSettings.getUserId(), currentPage, 10)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // viewId is 0 for a click on the item itself, otherwise the id of the clicked child view
            adapter = TodayShareFreeAdapter(mActivity, dataList) { viewId, info ->
                when(viewId){
                    0 -> {
                        ShareFreeProductDetailActivity.start(mActivity, info!!.PRODUCT_ID , info.FORM_ID)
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
     * Called by ProductModelSubscriber only for a result with code 0; the chosen spec goes to
     * ModelSelectListener, which asks for the address and then submits the form and address ids.
     */
    internal fun showProductDialog(result: ProductModelResult){
        val dialog = ProductModelDialog(mActivity)
        dialog.setConfirmListener(ProductModelDialog.OnConfirmListener { ModelSelectListener(this).onModelSelected(it) })
        dialog.setData(result)
        dialog.show()
    }

    /**
     * Passes mActivity and true to the subscriber, which forwards both unchanged to ApiSubscriber.
     */
    private fun loadProducts(productId: String) {
        ApiClient.getService().getProductModelList(AppSettings.getUserId(), productId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ProductModelSubscriber(this, mActivity, true))
    }

    internal fun submitProductActionFor(formId: String, addressId: String) {
        // Returns without any request when requireLogin gives false. The submit uses
        // getLoginUserId, while the list requests use getUserId.
        if(!AppSettings.requireLogin()){
            return
        }
        ApiClient.getService().applyFreeProduct(AppSettings.getLoginUserId(), formId, addressId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<Int>>(mActivity, true) {
                    override fun onSuccess(result: BaseResult<Int>) {
                        // Code 0 shows the server message in a dialog whose single button closes it;
                        // any other code shows the message as an error.
                        if(result.code == 0){
                            ConfirmDialog.Builder(mActivity).setMessage(result.msg)
                                    .setPositiveButton("知道了", CancelListener).show()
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
     * Banners are fetched first so they are in place when appendData builds the first page;
     * non-refresh loads skip the banner request and append products only.
     */
    override fun requestData(refresh: Boolean) {
        if (refresh) {
            showLoading()
            ApiClient.getService().getBannerList(AppSettings.getUserId(), 44)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(BannerSubscriber(this, refresh))
        } else {
            super.requestData(refresh)
        }
    }

    override fun getItemType(result: BaseResult<List<ProductBean>>): Int {
        val dataType: Int
        // An empty first page leaves the state to dispatchLoad, while an empty later page, such as
        // page 3 returning no items, ends paging with noMoreType.
        if (currentPage == startPage) {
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

    override fun appendData(refresh: Boolean, result: BaseResult<List<ProductBean>>) {
        // The whole banner list is one element of data, so products start at index 1 when banners
        // exist and at index 0 otherwise.
        if(refresh && banners != null && !banners!!.isEmpty()){
            dataList.add(banners!!)
        }
        dataList.addAll(result.data ?: arrayListOf())
    }

}
