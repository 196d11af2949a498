/*
 * On each click, reads the phone field of RegisterActivity, asks its presenter for a code of type
 * "2", shows a notice and records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 注册界面 - 获取语音验证码点击事件
 */
internal class RegisterVoiceClickListener(private val activity: RegisterActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val phone = activity.findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
        // This is the same call as the SMS listener but with type "2". A null presenter skips it,
        // while the notice still shows.
        activity.presenter?.sendSmsCode(phone, "2")
        activity.showErrorMessage("语音验证码")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
