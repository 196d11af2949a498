/*
 * Guards the home pet entry behind AppSettings.requireLogin. Once the check passes, it starts
 * MyPetActivity with an explicit Intent from the adapter's context.
 */
package com.garlaren.taxiu.adapter

import android.content.Intent
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.pet.MyPetActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in HomeAdapter for the pet entry.
 *
 * Checks AppSettings.requireLogin() first; only if it passes, starts MyPetActivity.
 */
class HomePetClickListener(
    private val adapter: HomeAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When requireLogin returns false, the tap is still tracked before the early return, so
        // analytics count it either way.
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The Intent names its target class directly, and startActivity is called on the adapter
        // context without any cast to Activity.
        val intent = Intent()
        intent.setClass(adapter.context, MyPetActivity::class.java)
        adapter.context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
