/*
 * Turns a LoginBean reply into the outcome for the password-reset screen. Code 0 reports a reset
 * success, and any other code shows the server message as a toast.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean

class ThirdLoginSubscriber(val presenter: AccountPresenter<*>,
                           val listener: AccountPresenter.ForgetPasswordView,
                           context: Context,
                           showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        // Only the code is checked here; the returned LoginBean is neither stored nor read.
        if (json.code == 0) {
            listener.onResetSuccess()
        } else {
            listener.showToast(json.msg)
        }
    }
}
