/*
 * Drives an order's evaluation screen: one request loads the order's products for the attached
 * view, and another sends the user's per-product comments as a JSON string together with three
 * whole-order scores. Both go through the ObservableRequest set in onInit. Each reply is routed
 * by its code, 0 to a success callback and anything else to an error callback carrying the
 * server's msg.
 */
package com.garlaren.taxiu.presenter.detail

import com.google.gson.Gson
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.UploadProductEvaluateBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

open class ProductEvaluatePresenter : BasePresenter<ProductEvaluatePresenter.ProductEvaluateView, ObservableRequest>() {

    /**
     * 加载订单中的商品列表（用于用户评价）
     */
    fun loadOrderProducts(orderId: Int) {
        // Because of the safe calls, nothing is sent while model is null, and a reply is dropped
        // if no view is attached when it arrives.
        model?.execute(
            ApiClient.getService().getAssessableProducts(AppSettings.getUserId(), orderId),
            object : ApiSubscriber<BaseResult<List<ProductBean>>>() {
                // Transport failures show a fixed message instead of the throwable's own text.
                override fun onError(e: Throwable?) {
                    view?.showError("连接服务器失败")
                }

                override fun onSuccess(result: BaseResult<List<ProductBean>>) {
                    // Only code 0 counts as success; for example, code 1 with msg "x" reaches
                    // showError("x").
                    if (result.code == 0) {
                        view?.showProducts(result.data)
                    } else {
                        view?.showError(result.msg)
                    }
                }
            }
        )
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 提交商品评价
     */
    fun uploadEvaluation(
        orderId: Int,
        productCommends: List<UploadProductEvaluateBean>,
        shoppingScore: Int,
        serviceScore: Int,
        expressScore: Int
    ) {
        // Gson writes the whole list as one JSON array string, so an empty list is sent as "[]".
        val commentJson = Gson().toJson(productCommends)
        model?.execute(
            ApiClient.getService().addProductAssess(
                AppSettings.getUserId(),
                orderId,
                commentJson,
                shoppingScore,
                serviceScore,
                expressScore
            ),
            object : ApiSubscriber<BaseResult<ProductBean>>(context, true) {
                // Unlike the load request, this subscriber is built with context and true and
                // overrides no onError, so failures are handled by ApiSubscriber itself.
                override fun onSuccess(result: BaseResult<ProductBean>) {
                    if (result.code == 0) {
                        view?.onUploadSuccess()
                    } else {
                        view?.showUploadError(result.msg)
                    }
                }
            }
        )
    }

    interface ProductEvaluateView {
        fun showProducts(products: List<ProductBean>)
        fun showError(msg: String)
        fun onUploadSuccess()
        fun showUploadError(msg: String)
    }

}
