/*
 * Moves from the login guide screen to the password login screen through LoginActivity.start with
 * the host activity.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 去登陆
 */
class LoginGuideToLoginClickListener internal constructor(private val activity: LoginGuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        LoginActivity.start(activity.mActivity)
    }
}
