/*
 * Handles the pay-password request by opening PayVerifyCodeActivity whatever the result code is.
 * The code, the "PAY_PASSWORD_SET" origin, the message and the phone all go along as extras.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.content.Intent
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult

internal class PayPasswordSetCallback(val owner: PaymentPasswordClickListener) : ApiSubscriber<BaseResult<String>>() {
    override fun onSuccess(result: BaseResult<String>) {
        val intent = Intent(owner.activity, PayVerifyCodeActivity::class.java)
        intent.putExtra("SUC_OR_FAIL", result.code)
        intent.putExtra("COME_TYPE", "PAY_PASSWORD_SET")
        intent.putExtra("MSG_FAIL", result.msg)
        intent.putExtra("PHONE", result.PHONE)
        owner.activity.startActivity(intent)
    }
}
