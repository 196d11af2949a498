/*
 * Handles the positive button of the player's non-Wi-Fi dialog: it dismisses the dialog, calls
 * a(103) and then E() on the player, and logs the click.
 */
package com.garlaren.taxiu.widget.videoplayer

import android.content.DialogInterface

import cn.jzvd.Jzvd

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WifiTipConfirmListener internal constructor(private val player: TaxiuVideoPlayer) : DialogInterface.OnClickListener {

    /**
     * 确定使用不是Wifi播放视频
     */
    @SensorsDataInstrumented
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        player.a(103)
        player.E()
        // A class-level field on Jzvd, so setting it affects every player instance, not just this
        // one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
