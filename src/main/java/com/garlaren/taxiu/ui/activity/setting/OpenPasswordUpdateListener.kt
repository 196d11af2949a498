/*
 * Opens UpdatePasswordActivity from the settings screen on click, then records the click with
 * Sensors Data; unlike the referral listeners, it leaves the activity's own intent unchanged.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OpenPasswordUpdateListener(private val activity: SettingActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val intent = Intent(activity, UpdatePasswordActivity::class.java)
        activity.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
