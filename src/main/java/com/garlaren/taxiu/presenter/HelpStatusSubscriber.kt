/*
 * Handles the registration reply. On code 0 it copies the top-level STATUS into the bean's
 * HELP_STATUS, stores the bean, and gives it to the register view. Otherwise it shows the server
 * message.
 */
package com.garlaren.taxiu.presenter

import android.content.Context

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.LoginBean

class HelpStatusSubscriber(val presenter: AccountPresenter<*>,
                           val listener: AccountPresenter.RegisterView,
                           context: Context,
                           showLoading: Boolean) : ApiSubscriber<BaseResult<LoginBean>>(context, showLoading) {
    override fun onSuccess(json: BaseResult<LoginBean>) {
        if (json.code == 0) {
            // The copy must come before saveLoginBean, so the stored bean already carries
            // HELP_STATUS.
            json.data.HELP_STATUS = json.STATUS
            presenter.saveLoginBean(json.data)
            listener.onRegisterSuccess(json.data)
        } else {
            listener.showToast(json.msg)
        }
    }
}
