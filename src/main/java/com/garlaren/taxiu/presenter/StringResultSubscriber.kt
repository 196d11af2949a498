/*
 * Handles a string-valued server reply for the SMS code view. Code 0 calls onRequestStart, and any
 * other code passes the server message to showError.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

class StringResultSubscriber(val presenter: AccountPresenter<*>,
                             val listener: AccountPresenter.SmsCodeView,
                             context: Context,
                             showLoading: Boolean) : ApiSubscriber<BaseResult<String>>(context, showLoading) {

    override fun onSuccess(json: BaseResult<String>) {
        // The string in data is never read; only code and msg affect the result.
        if (json.code == 0) {
            listener.onRequestStart()
        } else {
            listener.showError(json.msg)
        }
    }
}
