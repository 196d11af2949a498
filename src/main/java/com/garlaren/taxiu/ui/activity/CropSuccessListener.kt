/*
 * Runs when a crop has been saved in VideoCoverCropActivity. It turns the confirm button back on.
 * It uploads the file at the activity's savePath, and CoverUploadCallback gets the outcome. If
 * that file is missing, it shows a crop failure message.
 */
package com.garlaren.taxiu.ui.activity

import android.net.Uri
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.VideoUploader
import com.steelkiwi.cropiwa.CropIwaView
import java.io.File

// 裁剪保存完成进行
internal class CropSuccessListener(val activity: VideoCoverCropActivity) : CropIwaView.CropSaveCompleteListener {
    override fun onCroppedRegionSaved(uri: Uri) {
        LogUtils.log("tag", uri.toString())
        val confirm = activity.findViewById<TextView>(R.id.tv_confirm)
        confirm.setEnabled(true)
        val saveFile = File(activity.savePath)
        // This check reads the activity's savePath, not the uri passed in.
        if (saveFile.exists()) {
            VideoUploader.uploadFile(activity.mActivity, true, activity.savePath, CoverUploadCallback(this))
        }else{
            activity.showErrorMessage("裁剪失败...")
        }
    }
}
