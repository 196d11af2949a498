/*
 * On each click, reads the phone field of RegisterActivity, asks its presenter for a code of type
 * "1", shows a notice and records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 注册界面 - 获取短信验证码点击事件
 */
internal class RegisterSmsClickListener(private val activity: RegisterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Read and trimmed at click time, so the field's current text is what gets sent.
        val phone = activity.findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
        activity.presenter?.sendSmsCode(phone, "1")
        activity.showErrorMessage("短信验证码")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
