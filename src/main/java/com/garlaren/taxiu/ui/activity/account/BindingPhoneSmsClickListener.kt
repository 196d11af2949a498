/*
 * Requests an SMS verification code on the phone-binding screen by passing the trimmed phone field
 * to the presenter's sendSmsCode with "1", then sets the code type label.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 获取短信验证码
 */
class BindingPhoneSmsClickListener internal constructor(private val activity: BindingPhoneActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val presenter = activity.presenter
        presenter?.sendSmsCode(phone, "1")
        // The label is set even when presenter is null and no request was made.
        activity.setCodeType("短信验证码")
    }
}
