/*
 * Opens the fixed about page in the in-app web screen with a Chinese title, using the settings
 * activity as the start context.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.view.View
import com.garlaren.taxiu.ui.activity.web.WebActivity

/**
 * 设置
 */
internal class AboutClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        WebActivity.startWebWithTitle(SettingActivity.getActivity(activity), 0, "https://h5.app.example/upload/text/2.html", "关于我们")
    }
}
