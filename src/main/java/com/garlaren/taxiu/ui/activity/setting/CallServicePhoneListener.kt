/*
 * Confirm action that dials the service number shown on the settings screen, then closes the
 * dialog.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ValidateUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.ConfirmDialog

internal class CallServicePhoneListener(private val activity: SettingActivity) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        val tv_service_phone = activity.findViewById<TextView>(R.id.tv_service_phone)
        val phone = tv_service_phone.text.toString()
        // Trimmed so that spaces around the displayed number do not reach the dialer.
        ValidateUtils.callPhone(activity,phone.trim())
        builder.dialog.dismiss()
    }
}
