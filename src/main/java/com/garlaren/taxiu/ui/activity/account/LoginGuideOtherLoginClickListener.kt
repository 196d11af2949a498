/*
 * On the login guide screen, starts the presenter's loginWithWechat flow on click; with a null
 * presenter the click has no effect.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View

class LoginGuideOtherLoginClickListener internal constructor(private val activity: LoginGuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        //        微信登录
        val presenter = activity.presenter
        presenter?.loginWithWechat()
    }
}
