/*
 * Reports how a share started from TalkDetailActivity ended. Cancel and error each show an error
 * message on the activity. Completion shows a success message and reports the talk's QUESTION_ID
 * through TrackingReporter.
 */
package com.garlaren.taxiu.ui.activity.talk

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.bean.TalkDetailBean
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent
import java.util.HashMap

internal class ShareResultListener(private val activity: TalkDetailActivity, private val bean: TalkDetailBean) : ShareContent.ShareListener {
    override fun onCancel(platform: Platform?, action: Int) {
        activity.showErrorMessage("取消分享")
    }

    override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {
        activity.showMessage(true, "分享成功")
        // The talk is reported only on completion, never on cancel or error.
        TrackingReporter.reportTalk(bean.QUESTION_ID)
    }

    override fun onError(platform: Platform?, action: Int, e: Throwable?) {
        activity.showErrorMessage("分享失败")
    }

}
