/*
 * On each click, reads the phone field of PhoneLoginActivity, asks its presenter for a code of
 * type "2", shows a notice and records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 手机登录界面 - 获取语音验证码按钮点击事件
 */
internal class VoiceCodeClickListener(private val activity: PhoneLoginActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The field is read at click time and trimmed, so leading or trailing spaces never reach
        // the presenter.
        val phone = activity.findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
        activity.presenter?.sendSmsCode(phone, "2")
        activity.showErrorMessage("语音验证码")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
