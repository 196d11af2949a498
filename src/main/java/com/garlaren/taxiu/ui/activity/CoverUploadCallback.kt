/*
 * Handles the result of uploading a cropped cover. On success it posts the uploaded data and the
 * activity's video path over EventBus, then closes the crop screen. On failure it only shows the
 * error.
 */
package com.garlaren.taxiu.ui.activity

import com.garlaren.taxiu.bean.UploadResultBean
import com.garlaren.taxiu.event.CoverUploadEvent
import com.garlaren.taxiu.utils.VideoUploader
import org.greenrobot.eventbus.EventBus

class CoverUploadCallback internal constructor(private val parent: CropSuccessListener) : VideoUploader.VideoUploadListener {
    /**
     * Progress updates are ignored, so nothing on screen shows upload progress.
     */
    override fun onProgress(progress: Int) {
    }

    override fun onUploadSuccess(resultBean: UploadResultBean) {
        // 上传成功，发送上传结果后关闭页面
        EventBus.getDefault().post(CoverUploadEvent(resultBean.data, parent.activity.videoPath))
        parent.activity.finish()
    }

    override fun onUploadError(errMsg: String) {
        parent.activity.showErrorMessage(errMsg)
    }
}
