/*
 * Passes the cache-clearing row's tap to the settings activity's cache handler.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.view.View

/**
 * 设置
 */
internal class CacheClearClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.clearCasheSetting()
    }
}
