/*
 * Routes a payment reply with a WechatBean payload to the CartPaymentPresenter's view, either as a
 * payment result or as a cash detail carrying the presenter's current total; StringPaySubscriber
 * does the same for a String payload.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.PayResult
import com.garlaren.taxiu.bean.WechatBean

internal class WechatPaySubscriber(private val presenter: CartPaymentPresenter, private val payType: Int, context: Context?, showLoading: Boolean) : ApiSubscriber<PayResult<WechatBean>>(context, showLoading) {

    override fun onSuccess(result: PayResult<WechatBean>) {
        when (result.code) {
            // Code 0 reports success with the payload converted by toInt, passing the whole result
            // in the fourth slot and null in the String slot.
            0 -> if (presenter.view != null)
                presenter.view!!.showPayResult(result.data!!.toInt(), payType, null, result)
            else -> {
                // Only code 11000 stores a new total before the detail is shown; other non-zero
                // codes show whatever total the presenter already holds.
                if (result.code == 11000)
                    presenter.totalMoney = result.data!!.toDouble()
                if (presenter.view != null)
                    presenter.view!!.showCashDetail(result.msg, result.code, presenter.totalMoney)
            }
        }
    }
}
