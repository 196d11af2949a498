/*
 * Shows the user agreement page in WebActivity under its title; the page address is written into
 * this call, so changing the page means editing it here.
 */
package com.garlaren.taxiu.ui.activity.account

import android.view.View
import com.garlaren.taxiu.ui.activity.web.WebActivity

/**
 * 用户协议
 */
class LoginGuideUserAgreementClickListener internal constructor(private val activity: LoginGuideActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        WebActivity.startWebWithTitle(activity.mActivity, 0, "https://h5.vendor.example/upload/text/21.html", "用户协议")
    }
}
