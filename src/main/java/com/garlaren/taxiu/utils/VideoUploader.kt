/*
 * Uploads one local file (a picture, or the video) as the PICS part of a multipart request, to
 * uploadPicture or uploadVideo, and reports the reply to a VideoUploadListener on the main thread:
 * code 0 is a success with the uploaded address in data, anything else the server's msg.
 */
package com.garlaren.taxiu.utils

import android.app.Activity
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.UploadResultBean
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.util.TreeMap

object VideoUploader {

    interface VideoUploadListener {
        fun onProgress(progress: Int)

        fun onUploadSuccess(resultBean: UploadResultBean)

        fun onUploadError(errMsg: String)
    }

    @JvmStatic
    fun uploadFile(activity: Activity, isImage: Boolean, path: String, listener: VideoUploadListener) {
        val file = File(path)
        if (!file.exists()) {
            listener.onUploadError("文件不存在")
            return
        }
        val parts = TreeMap<String, RequestBody>()
        parts["PICS\";filename=\"" + System.currentTimeMillis() + file.name] =
                RequestBody.create(MediaType.parse(if (isImage) "image/*" else "video/*"), file)
        val service = ApiClient.getService()
        (if (isImage) service.uploadPicture(parts) else service.uploadVideo(parts))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<UploadResultBean>() {
                    override fun onNext(result: UploadResultBean) {
                        if (result.code == 0) listener.onUploadSuccess(result) else listener.onUploadError(result.msg ?: "上传失败")
                    }

                    override fun onError(e: Throwable) {
                        listener.onUploadError("上传失败")
                    }

                    override fun onCompleted() {
                    }
                })
    }
}
