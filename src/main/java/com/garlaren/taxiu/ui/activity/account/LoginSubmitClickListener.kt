/*
 * Submits a password login by reading the trimmed phone and password fields from the login screen
 * and passing both to the presenter's loginByPassword.
 */
package com.garlaren.taxiu.ui.activity.account

import android.support.v7.widget.AppCompatEditText
import android.view.View
import com.garlaren.taxiu.R

/**
 * 提交登录
 */
class LoginSubmitClickListener internal constructor(private val activity: LoginActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val et_phone = activity.findViewById(R.id.et_phone) as AppCompatEditText
        val phone = et_phone.text.toString().trim()
        val et_password = activity.findViewById(R.id.et_password) as AppCompatEditText
        // Trimming also removes spaces typed at either end of the password.
        val password = et_password.text.toString().trim()
        val presenter = activity.presenter
        presenter?.loginByPassword(phone, password)
    }
}
