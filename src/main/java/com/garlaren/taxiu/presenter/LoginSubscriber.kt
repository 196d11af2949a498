/*
 * Handles a server reply that carries a LoginBean for the phone-binding screen. On code 0 it
 * stores the login data through the presenter and tells the view to skip binding. Any other code
 * shows the server message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean

class LoginSubscriber(val presenter: AccountPresenter<*>,
                      val listener: AccountPresenter.BindingPhoneView,
                      context: Context,
                      showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        if (json.code == 0) {
            // The data is saved before onBindSkip, so the view's handler runs with the login data
            // already stored.
            presenter.saveLoginBean(json.data)
            listener.onBindSkip()
        } else {
            listener.showToast(json.msg)
        }
    }
}
