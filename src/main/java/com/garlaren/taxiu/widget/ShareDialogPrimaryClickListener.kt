/*
 * On click, asks the ShareDialog2 host to build a fresh share action and sends it to WeChat, then
 * reports the click to the analytics tracker.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareDialogPrimaryClickListener(private val dialogHost: ShareDialog2) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialogHost.buildShareClick().shareWechat()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
