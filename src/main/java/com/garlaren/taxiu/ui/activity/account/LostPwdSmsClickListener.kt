/*
 * Requests an SMS code on the lost-password screen: the trimmed phone field goes to the
 * presenter's sendSmsCode with "1", then the code type label is set.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 获取短信验证码
 */
class LostPwdSmsClickListener internal constructor(private val activity: LostPwdActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val presenter = activity.presenter
        presenter?.sendSmsCode(phone, "1")
        activity.setCodeType("短信验证码")
    }
}
