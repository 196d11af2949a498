/*
 * Reacts to a crop error in VideoCoverCropActivity. It turns the confirm button back on so the
 * user can try again, then shows a failure message.
 */
package com.garlaren.taxiu.ui.activity

import android.widget.TextView
import com.garlaren.taxiu.R
import com.steelkiwi.cropiwa.CropIwaView

//裁剪错误
internal class CropErrorListener(val activity: VideoCoverCropActivity) : CropIwaView.ErrorListener {
    override fun onError(e: Throwable) {
        val confirm = activity.findViewById<TextView>(R.id.tv_confirm)
        confirm.setEnabled(true)
        activity.showErrorMessage("裁剪失败")
    }
}
