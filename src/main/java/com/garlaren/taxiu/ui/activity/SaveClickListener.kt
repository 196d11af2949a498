/*
 * Saves the previewed image at imagePath through ImageDownloadHelper. Error code 0 shows success
 * and any other code shows failure.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View
import com.garlaren.taxiu.utils.ImageDownloadHelper

class SaveClickListener(
    private val listener: PictureAndVideoPreviewActivityInitListener1,
    private val saveView: View,
    private val imagePath: String) : View.OnClickListener {

    override fun onClick(v: View) {
        // Disabled so that repeated taps can't start more downloads. The completion callback
        // re-enables it.
        saveView.isEnabled = false
        ImageDownloadHelper.downloadAndSave(PictureAndVideoPreviewActivity.getActivity(listener.activity), imagePath) { errorCode ->
            saveView.isEnabled = true
            listener.activity.showMessage(errorCode == 0, if (errorCode == 0) "保存成功" else "保存失败")
        }
    }

}
