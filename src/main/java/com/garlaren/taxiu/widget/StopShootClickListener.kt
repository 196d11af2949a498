/*
 * On click, tells the controller's capture callback that capture was cancelled; if no callback is
 * set, only the click is logged.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StopShootClickListener(private val controller: VideoShootController) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        controller.captureCallback?.onCancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
