/*
 * Reports the payment URL request to OrderDetailPresenter's view: code 0 passes the returned URL
 * string to showPaymentUrl, and any other code passes the server message to showError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class PaymentUrlCallback(private val presenter: OrderDetailPresenter, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<String>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<String>) {
        if (result.code == 0) {
            presenter.view?.showPaymentUrl(result.data)
        } else {
            presenter.view?.showError(result.msg)
        }
    }
}
