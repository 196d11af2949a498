/*
 * Voice-code counterpart of the binding SMS listener: the trimmed phone goes to the same
 * sendSmsCode call with "2", and the code type label becomes 语音验证码.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 获取语音验证码
 */
class BindingPhoneVoiceClickListener internal constructor(private val activity: BindingPhoneActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val presenter = activity.presenter
        presenter?.sendSmsCode(phone, "2")
        activity.setCodeType("语音验证码")
    }
}
