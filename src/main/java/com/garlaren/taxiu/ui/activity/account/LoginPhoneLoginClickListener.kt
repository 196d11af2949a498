/*
 * Opens the phone quick-login screen from the login screen through PhoneLoginActivity.start with
 * the host activity.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 手机快捷登录
 */
class LoginPhoneLoginClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        PhoneLoginActivity.start(activity.mActivity)
    }
}
