/*
 * On each click, reads the trimmed phone and code fields of PhoneLoginActivity, passes both to the
 * presenter's loginByPhoneCode, then records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 手机登录界面 - 登录按钮点击事件
 */
internal class PhoneLoginClickListener(private val activity: PhoneLoginActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val phone = activity.findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
        val code = activity.findViewById<AppCompatEditText>(R.id.et_sms).text.toString().trim()
        // No checks are made here: empty fields go through as empty strings, and a null presenter
        // skips the call.
        activity.presenter?.loginByPhoneCode(phone, code)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
