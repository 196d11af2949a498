/*
 * Handles the pay-password API result by always opening the verification-code screen, whatever the
 * outcome, and passing it the result code, message and phone as extras.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.content.Intent
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.ui.activity.setting.PayVerifyCodeActivity

//支付密码——结果回调
class PayPasswordResultCallback internal constructor(private val activity: ConfirmOrderActivity,
                                                     private val payMode: Int) : ApiSubscriber<BaseResult<String>>() {

    override fun onSuccess(result: BaseResult<String>) {
        val intent = Intent(activity, PayVerifyCodeActivity::class.java)
        intent.putExtra("SUC_OR_FAIL", result.code)
        // Pay mode 1 marks a password-recovery flow; any other value is treated as setting a new
        // password.
        intent.putExtra("COME_TYPE", if (payMode == 1) "PAY_PASSWORD_FIND" else "PAY_PASSWORD_SET")
        intent.putExtra("MSG_FAIL", result.msg)
        intent.putExtra("PHONE", result.PHONE)
        activity.startActivity(intent)
    }

}
