/*
 * Opens the blacklist screen, getting the start context from the settings activity's static
 * accessor.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.view.View

/**
 * 设置
 */
internal class BlacklistClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        //黑名单
        BlacklistActivity.start(SettingActivity.getActivity(activity))
    }
}
