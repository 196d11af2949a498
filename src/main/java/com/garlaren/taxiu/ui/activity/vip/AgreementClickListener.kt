/*
 * Opens the membership terms page in WebActivity with a fixed address and title, and passes the 0
 * argument through unchanged.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.view.View

import com.garlaren.taxiu.ui.activity.web.WebActivity

internal class AgreementClickListener(private val activity: RechargeVipActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        WebActivity.startWebWithTitle(activity, 0, "https://h5.example/upload/text/8.html", "会员服务条款")
    }
}
