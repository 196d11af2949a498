/*
 * On click, closes the BeautyPopup panel, then reports the click to the analytics
 * tracker.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PanelRefreshClickListener(private val panel: BeautyPopup) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        panel.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
