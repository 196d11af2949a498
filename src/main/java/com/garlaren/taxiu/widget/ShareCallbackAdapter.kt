/*
 * Routes share results back to ShareSuccessDialog: every outcome closes the dialog, then
 * shareCallback gets 0 on success, 1 on error and 2 on cancel.
 */
package com.garlaren.taxiu.widget

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.utils.TrackingReporter

class ShareCallbackAdapter(private val dialog: ShareSuccessDialog) : ShareContent.ShareListener {

    override fun onCancel(platform: Platform?, action: Int) {
        dialog.dismiss()
        dialog.shareCallback(2)
    }

    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        dialog.dismiss()
        // Only a completed share reports the dialog's order number.
        TrackingReporter.reportOrder(dialog.info.ORDER_NO)
        dialog.shareCallback(0)
    }

    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
        dialog.dismiss()
        dialog.shareCallback(1)
    }
}
