/*
 * Sends order actions for the user id held in AppSettings. Loading the detail, cancelling,
 * deleting, paying and confirming receipt each build one request from the user id and order id
 * and pass it to the ObservableRequest set in onInit. Each action has its own callback class that holds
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
     * 删除订单
     */
    fun deleteOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().deleteOrder(AppSettings.getUserId(), orderId),
            DeleteOrderCallback(this, context, true)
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
     * 确认收货
     */
    fun receiveOrder(orderId: Int) {
        model?.execute(
            ApiClient.getService().receiveOrder(AppSettings.getUserId(), orderId),
            ReceiveOrderCallback(this, context, true)
        )
    }

    interface OrderActionView {
        fun onLoadSuccess()
        fun onLoadError(msg: String)
        fun onCancelSuccess()
        fun onCancelError(msg: String)
        fun onDeleteSuccess()
        fun onDeleteError(msg: String)
        fun onPaySuccess()
        fun onPayError(msg: String)
        fun onReceiveSuccess()
        fun onReceiveError(msg: String)
    }

}
