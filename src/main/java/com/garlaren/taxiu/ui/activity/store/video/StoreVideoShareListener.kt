/*
 * Reacts to the result of sharing a video from StoreVideoDetailActivity. A successful share shows
 * a message and reports the video id, while an error or a cancel shows an error message.
 */
package com.garlaren.taxiu.ui.activity.store.video

import cn.sharesdk.framework.Platform
import com.garlaren.taxiu.utils.TrackingReporter
import com.garlaren.taxiu.widget.ShareContent

class StoreVideoShareListener(private val activity: StoreVideoDetailActivity) : ShareContent.ShareListener {

    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
        activity.showMessage(true, "分享成功")
        // This throws if the activity's video is still null.
        TrackingReporter.reportIndex(activity.video!!.VIDEO_ID)
    }

    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
        activity.showErrorMessage("分享失败")
    }

    override fun onCancel(platform: Platform?, i: Int) {
        activity.showErrorMessage("取消分享")
    }
}
