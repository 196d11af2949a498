/*
 * Drives checkout for the logged-in user, either from cart items or as a direct single-item
 * purchase. Each flow has a quote step that fetches the cash breakdown and a pay step that submits
 * the order. In the pay step, payType 2 goes to a Wechat endpoint and any other payType goes to an
 * endpoint that also sends the payment password. All requests run through the model set in onInit.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.CartCashBean
import com.garlaren.taxiu.bean.PayResult
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class CartPaymentPresenter : BasePresenter<CartPaymentPresenter.CartPaymentView, ObservableRequest>() {
    /**
     * Written by the cart pay subscribers only when a pay call returns code 11000. On every other
     * failure they report whatever value it already holds, which starts at 0.0.
     */
    internal var totalMoney: Double = 0.toDouble()

    interface CartPaymentView {
        fun showCartCash(data: CartCashBean)

        fun showCartError(errorMsg: String)

        fun showCashDetail(msg: String, resultCode: Int, resultMoney: Double)

        fun showPayResult(orderId: Int, payType: Int, result: PayResult<String>?, result2: PayResult<WechatBean>?)
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    fun submitCartOrder(cartIds: String, deliveryType: Int, addressId: String, fpId: Int, fpTitle: String?, invoiceDesc: String?, needBill: Boolean, couponId: Int, score: Int, cashAmount: Double, redbagId: Int) {
        // needBill is sent as 1 or 0. The argument order here differs from the method's parameter
        // order and must follow cartCashInfo's signature.
        model?.execute(ApiClient.getService().getCartCashInfo(AppSettings.getLoginUserId(), cartIds, addressId, couponId, score, deliveryType, fpId, fpTitle, invoiceDesc, if (needBill) 1 else 0, cashAmount, redbagId),
                CartCashSubscriber(this))
    }

    fun submitDirectOrder(id: Int, addressId: String, num: Int, serviceDate: String?, invoiceDesc: String?, couponId: Int, score: Int, cashAmount: Double, redbagId: Int) {
        // A direct purchase is quoted by item id and quantity instead of cart ids, and sends no
        // delivery type or fpId/fpTitle.
        model?.execute(ApiClient.getService().getTeamCashInfo(AppSettings.getLoginUserId(), addressId, couponId, score, num, id, serviceDate, invoiceDesc, cashAmount, redbagId),
                CartCashSubscriber2(this))
    }

    fun payCartOrder(cartIds: String, deliveryType: Int, fpId: Int, fpTitle: String?, invoiceDesc: String?, addressId: String, invoiceHead: String, invoiceNo: String, couponId: Int, payType: Int, score: Int, useVoucher: Int, cashAmount: Double,
                     payPwd: String, redbagId: Int) {
        // Only the non-Wechat branch sends payPwd; the Wechat call omits it.
        if (payType == 2) {
            model?.execute(ApiClient.getService().submitCartByWechat(AppSettings.getLoginUserId(), cartIds, addressId, invoiceHead, invoiceNo, couponId, payType, score, useVoucher, deliveryType,
                    fpId, fpTitle, invoiceDesc, cashAmount, redbagId),
                    CartWechatPaySubscriber(this, payType, context, true))
        } else {
            model?.execute(ApiClient.getService().submitCartByBalance(AppSettings.getLoginUserId(), cartIds, addressId, invoiceHead, invoiceNo, couponId, payType, score, useVoucher, deliveryType,
                    fpId, fpTitle, invoiceDesc, cashAmount, payPwd, redbagId),
                    CartStringPaySubscriber(this, payType, context, true))
        }
    }

    fun payDirectOrder(id: Int, num: Int, serviceDate: String?, invoiceDesc: String?, addressId: String, invoiceHead: String, invoiceNo: String, couponId: Int, payType: Int, score: Int, useVoucher: Int, cashAmount: Double,
                       payPwd: String, redbagId: Int) {

        // Uses the same payType split as payCartOrder, but with the item id, quantity and service
        // date in place of cart ids, delivery type and fpId/fpTitle.
        if (payType == 2) {
            model?.execute(ApiClient.getService().submitTeamOrderByWechat(AppSettings.getLoginUserId(), id, addressId, invoiceHead, invoiceNo, couponId, payType, score, useVoucher, num, serviceDate, invoiceDesc, cashAmount, redbagId),
                    WechatPaySubscriber(this, payType, context, true))
        } else {
            model?.execute(ApiClient.getService().submitTeamOrderByBalance(AppSettings.getLoginUserId(), id, addressId, invoiceHead, invoiceNo, couponId, payType, score, useVoucher, num, serviceDate, invoiceDesc, cashAmount, payPwd, redbagId),
                    StringPaySubscriber(this, payType, context, true))
        }
    }

}
