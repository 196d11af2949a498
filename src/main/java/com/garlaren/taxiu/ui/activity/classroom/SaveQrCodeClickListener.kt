/*
 * Click handler on the owned classroom screen that saves the QR code image shown in
 * iv_classroom_code as a PNG. The PNG goes into a directory derived from the QR code URL. The save
 * button is disabled and re-enabled around the save, all within one click call.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.image.ImageSaver
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SaveQrCodeClickListener(private val activity: OwnedClassRoomActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val view: TextView = activity.findViewById(R.id.tv_save_code)
        view.isEnabled = false
        ImageSaver.getInstance().save(activity.qrCodeUrl,
                activity.findViewById<ImageView>(R.id.iv_classroom_code),
                "${ValidateUtils.getImageDir(activity.qrCodeUrl)}/${System.currentTimeMillis()}.png")
        // The message is shown without checking any result from save.
        activity.showMessage(true, "保存成功")
        val view2: TextView = activity.findViewById(R.id.tv_save_code)
        view2.isEnabled = true
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
