/*
 * Reacts to the outcome of sharing a topic. Success shows a message and reports the topic id to
 * TrackingReporter, while errors and cancellations both show an error message.
 */
package com.garlaren.taxiu.ui.activity.topic

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.bean.TopicDetailBean
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent
import java.util.HashMap

class TopicShareListener(private val activity: TopicDetailActivity,
                         private val topic: TopicDetailBean) : ShareContent.ShareListener {

    override fun onComplete(platform: Platform?, type: Int, data: HashMap<String, Any>?) {
        activity.showMessage(true, "分享成功")
        // Only a completed share is reported; failed or cancelled shares are never passed to
        // TrackingReporter.
        TrackingReporter.reportTopic(topic.TOPIC_ID)
    }

    override fun onError(platform: Platform?, type: Int, error: Throwable?) {
        activity.showErrorMessage("分享失败")
    }

    override fun onCancel(platform: Platform?, type: Int) {
        activity.showErrorMessage("取消分享")
    }
}
