/*
 * Opens the forgotten-password screen from the login screen through LostPwdActivity.start with the
 * host activity.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 忘记密码
 */
class LoginLostPwdClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        LostPwdActivity.start(activity.mActivity)
    }
}
