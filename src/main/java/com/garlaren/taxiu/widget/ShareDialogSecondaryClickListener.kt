/*
 * On click, asks the ShareDialog2 host to build a fresh share action and sends it to QQ, then
 * reports the click for analytics.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareDialogSecondaryClickListener(private val dialogHost: ShareDialog2) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialogHost.buildShareClick().shareQQ()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
