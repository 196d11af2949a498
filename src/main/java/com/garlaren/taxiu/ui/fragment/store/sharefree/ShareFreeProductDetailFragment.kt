/*
 * Shows a share-free product's detail followed by its paged evaluation list. A refresh first
 * fetches the record detail, and ProductDetailSubscriber stores it in productDetail before calling
 * loadDataFromSuper, which starts the inherited ListFragment load whose requests come from
 * getObservable. On a refresh, appendData puts the detail ahead of the evaluations, and
 * later pages only append evaluations.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.ShareFreeProductDetailAdapter
import com.garlaren.taxiu.bean.EvaluateResult
import com.garlaren.taxiu.bean.ProductEvaluateBean
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import rx.Observable

class ShareFreeProductDetailFragment : ListFragment<EvaluateResult<List<ProductEvaluateBean>>, Any>(){

    companion object {
        fun create(productId: String?, formId : String?): ShareFreeProductDetailFragment{
            val fragment = ShareFreeProductDetailFragment()
            val args = Bundle()
            args.putString("productId",productId)
            args.putString("formId",formId)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Both ids are read lazily from the Bundle filled in create, so the fragment must be built
     * through create; a missing key gives null, which is passed on to both requests.
     */
    private val mProductId : String? by lazy { arguments.getString("productId") }
    private val mFormId : String? by lazy { arguments.getString("formId") }
    private var adapter : ShareFreeProductDetailAdapter? = null
    /**
     * Set by ProductDetailSubscriber before the evaluation load starts; when it is non-null it
     * becomes the first list item on each refresh.
     */
    internal var productDetail: ShareFreeProductDetailBean? = null
    /**
     * Taken from GOOD_PERCENT on each refresh, but read only when the adapter is first built, so
     * the adapter keeps the value from the first load.
     */
    private var goodPercent = 0.0
    internal fun loadDataFromSuper(refresh: Boolean) {
        super.requestData(refresh)
    }

    override fun getObservable(): Observable<EvaluateResult<List<ProductEvaluateBean>>> {
        return ApiClient.getService().getProductEvaluateList(AppSettings.getUserId(), mProductId, mFormId, 0, currentPage, 10)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = ShareFreeProductDetailAdapter(mActivity, dataList, goodPercent)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A refresh does not load evaluations directly: it fetches the detail, and the subscriber then
     * chains the evaluation load. Paging requests go straight to ListFragment.
     */
    override fun requestData(refresh: Boolean) {
        if (refresh) {
            showLoading()
            ApiClient.getService().getFreeProductInfo(AppSettings.getUserId(), mProductId)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ProductDetailSubscriber(this, refresh))
        } else {
            super.requestData(refresh)
        }
    }

    override fun getItemType(result: EvaluateResult<List<ProductEvaluateBean>>): Int {
        val dataType: Int
        // Only later pages can end the list. For example, page 2 with an empty result gives
        // noMoreType, while an empty first page still returns dataType because the detail item is
        // shown.
        if (currentPage > startPage) {//第二页或以后
            if (result.data != null && !result.data!!.isEmpty()) {
                dataType = this.dataType
            } else {
                dataType = noMoreType
            }
        } else {
            dataType = this.dataType
        }
        return dataType
    }
    override fun appendData(refresh: Boolean, result: EvaluateResult<List<ProductEvaluateBean>>) {
        // On a refresh the detail is added before the evaluations, so it sits at index 0. A null
        // evaluation list adds nothing.
        if (refresh) {
            goodPercent = result.GOOD_PERCENT.toDouble()
            if(productDetail != null)
                dataList.add(productDetail!!)
        }
        dataList.addAll(result.data ?: arrayListOf())
    }


}
