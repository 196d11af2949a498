/*
 * Shows the privacy policy page in WebActivity under its title; the call is built like the user
 * agreement listener's, and only the address and title differ.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View
import com.garlaren.taxiu.ui.activity.web.WebActivity

/**
 * 隐私协议
 */
class LoginGuidePrivacyClickListener internal constructor(private val activity: LoginGuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        WebActivity.startWebWithTitle(activity.mActivity, 0, "https://h5.vendor.example/upload/text/20.html", "隐私协议")
    }
}
