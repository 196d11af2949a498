/*
 * Sends order actions for the user id held in AppSettings. Loading the detail, cancelling,
 * confirming, paying and refunding each build one request from the user id and order id and pass
 * it to the ObservableRequest set in onInit. Each action has its own callback class that holds
 * this presenter and reports to its view, so T only has to implement OrderActionView.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

open class OrderActionPresenter<T : OrderActionPresenter.OrderActionView> : BasePresenter<T, ObservableRequest>() {

    /**
     * 加载订单详情
     */
    fun loadOrderDetail(orderId: Int) {
        // The callback keeps this presenter and reads its view when the reply arrives, not when
        // the call is made.
        model?.execute(
            ApiClient.getService().getOrderDetail(AppSettings.getUserId(), orderId),
            LoadOrderCallback(this,context,true)
        )
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().cancelOrder(AppSettings.getUserId(), orderId),
            CancelOrderCallback(this, context, true)
        )
    }

    /**
     * 确认收货
     */
    fun confirmOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().deleteOrder(AppSettings.getUserId(), orderId),
            ConfirmOrderCallback(this, context, true)
        )
    }

    /**
     * 支付订单
     */
    fun payOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().buyAgain(AppSettings.getUserId(), orderId),
            PayOrderCallback(this, context, true)
        )
    }

    /**
     * Until this runs, model is null and every action call sends nothing.
     */
    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 申请退款
     */
    fun refundOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().receiveOrder(AppSettings.getUserId(), orderId),
            RefundOrderCallback(this, context, true)
        )
    }

    interface OrderActionView {
        fun onLoadSuccess()
        fun onLoadError(msg: String)
        fun onCancelSuccess()
        fun onCancelError(msg: String)
        fun onConfirmSuccess()
        fun onConfirmError(msg: String)
        fun onPaySuccess()
        fun onPayError(msg: String)
        fun onRefundSuccess()
        fun onRefundError(msg: String)
    }

}
