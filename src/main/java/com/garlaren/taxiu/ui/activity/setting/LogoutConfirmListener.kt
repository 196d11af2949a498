/*
 * Confirms logout from the settings screen. After closing the dialog it signs the profile off in
 * Umeng analytics, clears the login state through AppSettings.logout, and starts MainActivity with
 * "exit" from the Activity given by SettingActivity.getActivity.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.DialogInterface
import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.analytics.MobclickAgent

internal class LogoutConfirmListener(private val activity: SettingActivity) : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The analytics sign-off runs before the login state is cleared.
        MobclickAgent.onProfileSignOff()
        AppSettings.logout()
        MainActivity.launch(SettingActivity.getActivity(activity), "exit")
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
