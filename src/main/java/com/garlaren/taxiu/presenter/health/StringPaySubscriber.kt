/*
 * Same payment-reply routing as WechatPaySubscriber, but the payload is a String and the result
 * travels in the third argument of showPayResult.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.PayResult

class StringPaySubscriber(private val presenter: CartPaymentPresenter, private val payType: Int, context: Context?, showLoading: Boolean) : ApiSubscriber<PayResult<String>>(context, showLoading) {

    override fun onSuccess(result: PayResult<String>) {
        when (result.code) {
            0 -> if (presenter.view != null)
                // data must hold an integer string: "12" gives 12, while a non-numeric string
                // makes toInt throw NumberFormatException.
                presenter.view!!.showPayResult(result.data!!.toInt(), payType, result, null)
            else -> {
                if (result.code == 11000)
                    // The total is written before showCashDetail reads it back, so for code 11000
                    // the view sees the amount just parsed.
                    presenter.totalMoney = result.data!!.toDouble()
                if (presenter.view != null)
                    presenter.view!!.showCashDetail(result.msg, result.code, presenter.totalMoney)
            }
        }
    }
}
