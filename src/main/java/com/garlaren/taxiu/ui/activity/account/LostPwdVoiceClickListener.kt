/*
 * Voice-code counterpart of the lost-password SMS listener: the trimmed phone goes to sendSmsCode
 * with "2", and the label becomes 语音验证码 even when presenter is null.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 获取语音验证码
 */
class LostPwdVoiceClickListener internal constructor(private val activity: LostPwdActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val presenter = activity.presenter
        presenter?.sendSmsCode(phone, "2")
        activity.setCodeType("语音验证码")
    }
}
