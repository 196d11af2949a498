/*
 * When the API call succeeds, opens PayVerifyCodeActivity with the reply's code, message and
 * phone. A mode of 1 marks the flow as recovering a payment password; any other value marks it as
 * setting one.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.content.Intent

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.ui.activity.setting.PayVerifyCodeActivity

class PayPasswordResultCallback(
        private val activity: RechargeVipActivity,
        private val mode: Int
) : ApiSubscriber<BaseResult<String>>() {

    override fun onSuccess(result: BaseResult<String>) {
        val intent = Intent(activity, PayVerifyCodeActivity::class.java)
        intent.putExtra("SUC_OR_FAIL", result.code)
        intent.putExtra("COME_TYPE", if (mode == 1) "PAY_PASSWORD_FIND" else "PAY_PASSWORD_SET")
        intent.putExtra("MSG_FAIL", result.msg)
        intent.putExtra("PHONE", result.PHONE)
        activity.startActivity(intent)
    }
}
