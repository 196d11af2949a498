/*
 * On each click, reads the phone field of PhoneLoginActivity, asks its presenter for a code of
 * type "1", shows a notice and records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 手机登录界面 - 获取短信验证码按钮点击事件
 */
internal class SmsCodeClickListener(private val activity: PhoneLoginActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val phone = activity.findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
        // With a null presenter the request is skipped, yet the notice below still shows.
        activity.presenter?.sendSmsCode(phone, "1")
        activity.showErrorMessage("短信验证码")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
