/*
 * Opens the common-problems screen on top of the settings screen when the row is tapped.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.Intent
import android.view.View

/**
 * 设置
 */
internal class CommonProblemClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, CommonProblemActivity::class.java)
        activity.startActivity(intent)
    }
}
