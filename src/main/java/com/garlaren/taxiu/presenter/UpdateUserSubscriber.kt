/*
 * Reports a profile update and, on success, mirrors the new logo and nickname into the user cached
 * in AppSettings.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.UpdatePwdBean
import com.garlaren.taxiu.platform.global.AppSettings

class UpdateUserSubscriber(private val owner: MinePresenter<*>, private val logo: String, private val nickname: String, private val callback: MinePresenter.IUpdateUserView, context: Context?, loadData: Boolean) : ApiSubscriber<BaseResult<UpdatePwdBean>>(context, loadData) {

    override fun onSuccess(t: BaseResult<UpdatePwdBean>) {
        if (0 == t.code) {
            val user = AppSettings.getUserInfo()
            // Only logo and nickname are copied; other submitted fields such as birthday or gender
            // keep their cached values.
            user?.apply {
                LOGO = logo
                NICKNAME = nickname
            }

            // The user is written back before onUpdateSuccess, so the view reads the updated user.
            AppSettings.setUserInfo(user)
            callback.onUpdateSuccess()
        } else {
            callback.onUpdateError(t.msg)
        }
    }
}
