/*
 * Delivers the user-home response to IUserHomeView.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserHomeBean
import com.garlaren.taxiu.platform.global.AppSettings

class UserHomeSubscriber(private val callback: MinePresenter.IUserHomeView) : ApiSubscriber<BaseResult<UserHomeBean>>() {

    override fun onSuccess(t: BaseResult<UserHomeBean>) {
        if (0 == t.code) {
            callback.showUserHome(t.data)
            // The pay-password flag is cached only after showUserHome returns, so showUserHome
            // still sees the previous global value.
            AppSettings.setPayPwd(t.data.HASPAYPASSWORD)
        } else {
            callback.showError(t.msg)
        }
    }
}
