/*
 * Reports a cart payment of any payType except 2 to CartPaymentPresenter's view. On code 0 the
 * numeric data becomes the order id, this result fills the String slot and the Wechat slot stays
 * null.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.PayResult

class CartStringPaySubscriber(private val presenter: CartPaymentPresenter, private val payType: Int, context: Context?, showProgress: Boolean) : ApiSubscriber<PayResult<String>>(context, showProgress) {

    override fun onSuccess(result: PayResult<String>) {
        if (result.code == 0) {
            presenter.view?.showPayResult((result.data as Number).toInt(), payType, result, null)
        } else {

            // Code 11000 stores data truncated to a whole number in the shared totalMoney, so
            // 120.5 becomes 120.0. Any other failure code reports whatever totalMoney already
            // holds.
            if (result.code == 11000) {
                presenter.totalMoney = (result.data as Number).toInt().toDouble()
            }

            presenter.view?.showCashDetail(result.msg, result.code, presenter.totalMoney)
        }
    }

}
