/*
 * Forwards taps on the player's video surface to its start button through performClick, so both
 * run the same handler, then logs the tap for analytics.
 */
package com.garlaren.taxiu.widget.videoplayer

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class StartButtonClickListener internal constructor(private val player: TaxiuVideoPlayer) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        player.startButton.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
