/*
 * Refreshes the cached flag for whether the user has a payment password, using the user-info
 * response.
 */
package com.garlaren.taxiu.ui.activity.setting

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UserBean
import com.garlaren.taxiu.platform.global.AppSettings

class PayPasswordStatusCallback : ApiSubscriber<BaseResult<UserBean>>() {

    override fun onSuccess(result: BaseResult<UserBean>?) {
        // Only code 0 updates the flag; other codes keep the cached value.
        if (result!!.code == 0) {
            AppSettings.setPayPwd(result.data.HASPAYPASSWORD)
        }
    }

}
