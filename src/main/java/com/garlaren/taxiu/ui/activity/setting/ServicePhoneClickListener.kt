/*
 * Reads the customer service number shown in settings and asks the user to confirm before calling
 * it.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R

/**
 * 设置
 */
internal class ServicePhoneClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val phone = activity.findViewById<TextView>(R.id.tv_service_phone).text.toString().trim()
        // An empty or whitespace-only number means no number is shown yet, so the tap is ignored.
        if (TextUtils.isEmpty(phone))
            return
        activity.showCallPhoneDialog("确认要拨打客服电话吗？", "它嗅宠物官方客服电话： $phone",
                "确认拨打", "暂不拨打")
    }
}
