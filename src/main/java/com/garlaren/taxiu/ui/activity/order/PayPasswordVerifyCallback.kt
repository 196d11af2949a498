/*
 * Opens PayVerifyCodeActivity once the pay-verify request answers, whatever its code, forwarding
 * the code, failure message and phone number as extras.
 */
package com.garlaren.taxiu.ui.activity.order

import android.content.Intent
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.ui.activity.setting.PayVerifyCodeActivity

class PayPasswordVerifyCallback(private val activity: OrderDetailActivity, private val type: Int) : ApiSubscriber<BaseResult<String>>() {
    override fun onSuccess(result: BaseResult<String>) {
        val intent = Intent(activity, PayVerifyCodeActivity::class.java)
        // The raw result code travels under SUC_OR_FAIL, so the receiving screen decides success
        // itself.
        intent.putExtra("SUC_OR_FAIL", result.code)
        //用户设置和用户找回传递不同
        intent.putExtra("COME_TYPE", if (type == 0) "PAY_PASSWORD_FIND" else "PAY_PASSWORD_SET")
        intent.putExtra("MSG_FAIL", result.msg)
        intent.putExtra("PHONE", result.PHONE)
        activity.startActivity(intent)
    }
}
