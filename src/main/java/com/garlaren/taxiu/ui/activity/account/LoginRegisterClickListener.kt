/*
 * Opens the registration screen from the login screen, using the activity's mActivity as the
 * starting context.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 注册
 */
class LoginRegisterClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        RegisterActivity.start(activity.mActivity)
    }
}
