/*
 * Flips the controller's isShooting flag on each click, then redraws the shoot view so that it
 * shows the new value, and reports the click for analytics.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ToggleShootClickListener(private val controller: VideoShootController) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        controller.isShooting = !controller.isShooting
        controller.updateShootView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
