/*
 * Subscriber for the saved cover path. On success it opens VideoCoverCropActivity with the cover
 * target and size read from the host's VideoCoverActivity, then finishes that activity.
 */
package com.garlaren.taxiu.ui.activity

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber

class CoverCropCallback(private val host: VideoCoverListener, context: Context, isShowLoading: Boolean) : ApiSubscriber<String>(context, isShowLoading) {

    override fun onSuccess(coverPath: String) {
        VideoCoverCropActivity.start(VideoCoverActivity.getVideoCoverTarget(host.activity), VideoCoverActivity.getCoverSize(host.activity), coverPath)
        host.activity.finish()
    }

}
