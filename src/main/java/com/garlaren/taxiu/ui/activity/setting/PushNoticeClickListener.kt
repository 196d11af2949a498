/*
 * Opens the push-notification settings screen from the settings activity when the row is tapped.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.Intent
import android.view.View

/**
 * 设置
 */
internal class PushNoticeClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, SetPushNoticeActivity::class.java)
        activity.startActivity(intent)
    }
}
