/*
 * Handles the reply to confirming a phone binding. Code 0 stores the returned login data and then
 * calls onBindSuccess; any other code shows the server message as a toast.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean

class ConfirmSubscriber(val presenter: AccountPresenter<*>,
                        val listener: AccountPresenter.BindingPhoneView,
                        context: Context,
                        showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        if (json.code == 0) {
            // The data is saved before onBindSuccess, so the view's handler runs with the login
            // data already stored.
            presenter.saveLoginBean(json.data)
            listener.onBindSuccess()
        } else {
            listener.showToast(json.msg)
        }
    }
}
