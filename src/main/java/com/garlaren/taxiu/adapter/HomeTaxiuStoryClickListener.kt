/*
 * Launches the story screen from the home list and then reports the tap to analytics.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuStoryActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in HomeAdapter that opens the story screen.
 */
class HomeTaxiuStoryClickListener(
    private val adapter: HomeAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Requires the adapter's context to be an Activity, and the cast hands it to the launcher.
        TaxiuStoryActivity.start(adapter.context as Activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
