/*
 * Handles the payment-password row in settings: with no password cached as set, it first sends
 * a verify code to the user's phone, otherwise it opens the change-password screen.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

/**
 * 设置
 */
internal class PaymentPasswordClickListener(val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The branch uses only the locally cached flag, so no server check happens before the
        // change screen opens.
        if (!AppSettings.isPayPwd()) {
            //未设置支付密码
            ApiClient.getService().sendPayPasswordCode(AppSettings.getUserId()).compose((SchedulerTransformers.applySchedulers()))
                    .subscribe(PayPasswordSetCallback(this))
        } else {
            //修改支付密码
            val intent = Intent(activity, PayModifyPasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
