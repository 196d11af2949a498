/*
 * Closes the given BeautyFilterPopup when clicked, then reports the click to Sensors Data
 * auto-tracking.
 */
package com.garlaren.taxiu.widget

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PanelClickListener(private val panel: BeautyFilterPopup) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        panel.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
