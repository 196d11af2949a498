/*
 * Handles the upload result for the publish screen. On success it passes the title, the screen's
 * current description, the uploaded data, the cover and two values from videoSize to the
 * presenter's publish. Errors are shown to the user, and progress is ignored.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import com.garlaren.taxiu.bean.UploadResultBean
import com.garlaren.taxiu.utils.VideoUploader
import kotlin.jvm.internal.Ref

class PublishUploadCallback(
  private val activity: PublishTaxiuActivity,
  private val title: String,
  private val cover: Ref.ObjectRef<String>,
  private val videoSize: com.qiniu.pili.droid.shortvideo.j
) : VideoUploader.VideoUploadListener {

  override fun onUploadSuccess(resultBean: UploadResultBean) {
    // cover is read through its holder at this moment, so a value stored after construction is the
    // one sent.
    activity.presenter?.publish(title, activity.description, resultBean.data, cover.element, videoSize.b().toString(), videoSize.a().toString())
  }

  override fun onUploadError(errMsg: String) {
    activity.showErrorMessage(errMsg)
  }

  override fun onProgress(progress: Int) {

  }
}
