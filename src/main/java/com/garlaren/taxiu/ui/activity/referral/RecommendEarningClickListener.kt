/*
 * Opens the recommend earnings screen when its link on the referral page is tapped, then reports
 * the click to Sensors Data.
 */
package com.garlaren.taxiu.ui.activity.referral

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RecommendEarningClickListener (private val activity: ReferralCodeActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The new intent also becomes the referral activity's own intent, so later reads of
        // activity.intent return it.
        activity.intent = Intent(activity, RecommendEarningsActivity::class.java)
        activity.startActivity(activity.intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
