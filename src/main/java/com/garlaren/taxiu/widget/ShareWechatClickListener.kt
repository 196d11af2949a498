/*
 * On click, builds fresh share content from the dialog and sends it to WeChat, then reports the
 * click for analytics.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ShareWechatClickListener(private val dialog: ShareSuccessDialog) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        dialog.buildShareContent().shareWechat()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
