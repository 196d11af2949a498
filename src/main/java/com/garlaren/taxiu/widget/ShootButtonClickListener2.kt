/*
 * Drives the shoot button from the controller's shootState: states 0 and 2 call startShoot, and
 * state 1 pauses shooting and cancels the countdown timer.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShootButtonClickListener2(private val controller: VideoShootController) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val st = controller.shootState
        if (st == 0) {
            controller.startShoot()
        } else if (st == 1) {
            controller.pauseShoot()
            controller.countdownTimer.cancel()
        } else if (st == 2) {
            controller.startShoot()
        }
        // Any other state value leaves the controller untouched, and only the click is logged.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
