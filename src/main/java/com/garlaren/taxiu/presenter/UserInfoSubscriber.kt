/*
 * Delivers the basic user-info response to IUserInfoView and, on code 0, refreshes the global
 * pay-password flag.
 */
package com.garlaren.taxiu.presenter

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.platform.global.AppSettings

class UserInfoSubscriber (private val callback: MinePresenter.IUserInfoView) : ApiSubscriber<BaseResult<UserBean>>() {

    override fun onSuccess(t: BaseResult<UserBean>) {
        if (0 == t.code) {
            callback.showUserInfo(t.data)
            // Same order as UserHomeSubscriber: the flag is stored only after showUserInfo
            // returns.
            AppSettings.setPayPwd(t.data.HASPAYPASSWORD)
        } else {
            callback.showError(t.msg)
        }
    }
}
