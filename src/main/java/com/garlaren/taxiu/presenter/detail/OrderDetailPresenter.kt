/*
 * Loads an order's detail and runs its payment steps: fetching a payment URL, fetching WeChat pay
 * parameters, paying with a password, and confirming the order with a password. It extends
 * OrderActionPresenter, so its view must also implement OrderActionView. Every request goes
 * through the ObservableRequest model made in onInit and is skipped while that model is null. Each
 * request has its own callback that reports to the view, and both password calls end in
 * onPasswordSuccess on code 0.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.OrderDetailBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings

class OrderDetailPresenter : OrderActionPresenter<OrderDetailPresenter.OrderDetailView>() {

    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadOrderDetail2(orderId: Int) {
        model?.let {
            val call = ApiClient.getService().getOrderDetail(AppSettings.getUserId(), orderId)
            it.execute(call, OrderDetailCallback(this))
        }
    }

    fun loadPaymentUrl(orderId: Int) {
        model?.let {
            val call = ApiClient.getService().payByAlipay(AppSettings.getLoginUserId(), orderId)
            it.execute(call, PaymentUrlCallback(this, context, true))
        }
    }

    fun payWithPassword(orderId: Int, pwd: String) {
        model?.let {
            val call = ApiClient.getService().payByBalance(AppSettings.getLoginUserId(), orderId, pwd)
            it.execute(call, PasswordVerifyCallback(this, context, true))
        }
    }

    /**
     * Uses PasswordCallback, which reports the same way as PasswordVerifyCallback:
     * onPasswordSuccess on code 0, showError otherwise.
     */
    fun confirmOrder(orderId: Int, pwd: String) {
        model?.let {
            val call = ApiClient.getService().payVipByBalance(AppSettings.getLoginUserId(), orderId, pwd)
            it.execute(call, PasswordCallback(this, context, true))
        }
    }

    interface OrderDetailView : OrderActionPresenter.OrderActionView {
        fun showOrderDetail(detail: OrderDetailBean)

        fun showWechatPay(bean: WechatBean)

        fun onPasswordSuccess()

        fun showPaymentUrl(url: String)

        fun showError(msg: String)
        fun onExtendSuccess()
        fun onAddCartSuccess()
        fun onAddCartError(msg: String)
    }

    fun buyAgain(orderId: Int) {
        model?.let {
            val call = ApiClient.getService().buyAgain(AppSettings.getUserId(), orderId)
            it.execute(call, BuyAgainCallback(this, context, true))
        }
    }

    fun loadWechatPay(orderId: Int) {
        model?.let {
            val call = ApiClient.getService().payByWechat(AppSettings.getLoginUserId(), orderId)
            it.execute(call, WechatPayCallback(this, context, true))
        }
    }


}
