/*
 * Reports a cart Wechat payment to CartPaymentPresenter's view. On success it passes the whole
 * PayResult in the Wechat slot and null in the String slot.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.PayResult
import com.garlaren.taxiu.bean.WechatBean

class CartWechatPaySubscriber(private val presenter: CartPaymentPresenter, private val payType: Int, context: Context?, showProgress: Boolean) : ApiSubscriber<PayResult<WechatBean>>(context, showProgress) {

    override fun onSuccess(result: PayResult<WechatBean>) {
        if (result.code == 0) {
            // data is read as a Number and truncated to an Int order id.
            presenter.view?.showPayResult((result.data as Number).toInt(), payType, null, result)
        } else {

            // Only code 11000 refreshes the shared totalMoney, truncated to a whole value, so 35.8
            // becomes 35.0. Other failure codes report the amount stored earlier.
            if (result.code == 11000) {
                presenter.totalMoney = (result.data as Number).toInt().toDouble()
            }

            presenter.view?.showCashDetail(result.msg, result.code, presenter.totalMoney)
        }
    }

}
