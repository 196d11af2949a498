/*
 * Routes the two answers of PublishDialog on the shooting screen: confirm starts photo selection
 * with the argument 9, and cancel starts video selection.
 */
package com.garlaren.taxiu.ui.activity.av

import com.garlaren.taxiu.ui.activity.PhotoSelectActivity
import com.garlaren.taxiu.ui.activity.VideoSelectActivity
import com.garlaren.taxiu.widget.PublishDialog

class MediaPickListener(
    private val activity: AvShootActivity
) : PublishDialog.PublishListener {

    override fun onConfirm() {
        // 选择图片
        PhotoSelectActivity.start(AvShootActivity.getActivity(activity), 9)
    }

    override fun onCancel() {
        // 选择视频
        VideoSelectActivity.start(AvShootActivity.getActivity(activity))
    }
}
