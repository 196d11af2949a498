/*
 * Turns the share dialog's three outcomes into messages on the referral activity, reached through
 * the ShareClickListener that created this callback and its ReferralInfoCallback.
 */
package com.garlaren.taxiu.ui.activity.referral

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent

internal class ShareCallback(private val owner: ShareClickListener) : ShareContent.ShareListener {

    override fun onCancel(platform: Platform?, i: Int) {
        owner.callback.activity.showErrorMessage("取消分享")
    }

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
        owner.callback.activity.showMessage(true, "分享成功")
        // Only a completed share is reported through TrackingReporter; cancel and error just show
        // a message.
        TrackingReporter.reportRecord()
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        owner.callback.activity.showErrorMessage("分享失败")
    }
}
