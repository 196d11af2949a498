/*
 * Receives the outcome of a share started by ShareClickListener and reports it through that
 * listener's activity. A cancel or an error shows an error message, and a success shows a success
 * message.
 */
package com.garlaren.taxiu.ui.activity.classroom

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent

class ShareResultListener(private val shareClickListener: ShareClickListener) : ShareContent.ShareListener {
    override fun onCancel(platform: Platform?, action: Int) {
        shareClickListener.activity.showErrorMessage("取消分享")
    }

    override fun onComplete(platform: Platform?, action: Int, data: HashMap<String, Any>?) {
        shareClickListener.activity.showMessage(true, "分享成功")
        // Only a completed share reports the classroom id to TrackingReporter.
        TrackingReporter.reportCountUpdate(shareClickListener.bean.CLASS_ROOM_ID)
    }

    override fun onError(platform: Platform?, action: Int, t: Throwable?) {
        shareClickListener.activity.showErrorMessage("分享失败")
    }

}
