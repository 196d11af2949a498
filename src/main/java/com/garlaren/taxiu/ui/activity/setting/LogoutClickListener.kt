/*
 * Passes the logout row's tap straight to the settings activity's logout method.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.view.View

/**
 * 设置
 */
internal class LogoutClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.logout()
    }


}
