/*
 * Handles the negative button of the player's non-Wi-Fi dialog: it closes the dialog, calls the
 * player's d(), and then records the click for analytics.
 */
package com.garlaren.taxiu.widget.videoplayer

import android.content.DialogInterface

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WifiTipCancelListener internal constructor(private val player: TaxiuVideoPlayer) : DialogInterface.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        player.d()
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
