/*
 * Submits the phone-binding form by reading the phone, SMS code and invite code from their fields,
 * then choosing a presenter call by the activity's isThirdPartyBinding flag.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 提交
 */
class BindingPhoneSubmitClickListener internal constructor(private val activity: BindingPhoneActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val et_sms = activity.findViewById(R.id.et_sms) as AppCompatEditText
        val sms = et_sms.text.toString().trim()
        val et_invite_code = activity.findViewById(R.id.et_invite_code) as AppCompatEditText
        val code = et_invite_code.text.toString().trim()
        // Third-party binding also sends the activity's stored login type, openId, logo and
        // nickname with the invite code; otherwise only the phone and SMS code reach
        // verifyBindingCode.
        if (activity.isThirdPartyBinding) {
            val presenter = activity.presenter
            presenter?.bindPhone(activity.loginType, phone, sms, activity.openId, activity.logo, activity.nickname, code)
        } else {
            val presenter = activity.presenter
            presenter?.verifyBindingCode(phone, sms)
        }
    }
}
