/*
 * Reports a pay-with-password attempt: code 0 calls onPasswordSuccess and ignores the returned
 * Int, and any other code passes the server message to showError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class PasswordVerifyCallback(private val presenter: OrderDetailPresenter, context: Context, showLoading: Boolean) : ApiSubscriber<BaseResult<Int>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<Int>) {
        if (result.code == 0) {
            presenter.view?.onPasswordSuccess()
        } else {
            presenter.view?.showError(result.msg)
        }
    }
}
