/*
 * On click, puts the shoot controller back to state 0, the state in which the shoot button starts
 * a new recording, and logs the click.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ResetShootStateClickListener(private val controller: VideoShootController) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        controller.setShootState(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
