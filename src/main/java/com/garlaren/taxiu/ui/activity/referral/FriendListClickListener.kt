/*
 * Opens the friend list screen when its link on the referral page is tapped, then reports the
 * click to Sensors Data.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FriendListClickListener (private val activity: ReferralCodeActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Assigning to activity.intent also replaces the referral activity's own intent, so later
        // reads of it see this one.
        activity.intent = Intent(activity, FriendListActivity::class.java)
        activity.startActivity(activity.intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
