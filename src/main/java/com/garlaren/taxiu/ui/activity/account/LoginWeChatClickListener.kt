/*
 * Starts the presenter's loginWithWechat flow from the login screen; with a null presenter the
 * click has no effect.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

/**
 * 微信登录
 */
class LoginWeChatClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = activity.presenter
        presenter?.loginWithWechat()
    }
}
