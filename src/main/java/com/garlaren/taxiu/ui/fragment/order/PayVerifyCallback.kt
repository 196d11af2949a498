/*
 * Handles a successful verification request by opening PayVerifyCodeActivity from the owning
 * fragment. The result's code, msg and PHONE fields go along as extras. A come-type string, chosen
 * from the type passed at construction, goes with them.
 */
package com.garlaren.taxiu.ui.fragment.order

import android.app.Activity
import android.content.Intent
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.ui.activity.setting.PayVerifyCodeActivity

class PayVerifyCallback(private val fragment: OrderListFragment,
                        private val type: Int) : ApiSubscriber<BaseResult<String>>() {

    override fun onSuccess(result: BaseResult<String>) {
        val activity = fragment.context as Activity
        val intent = Intent(activity, PayVerifyCodeActivity::class.java)
        intent.putExtra("SUC_OR_FAIL", result.code)

        // Type 1 selects PAY_PASSWORD_FIND; any other value, such as 0 or 2, selects
        // PAY_PASSWORD_SET. This local shadows the constructor field.
        val type = if (type == 1) "PAY_PASSWORD_FIND" else "PAY_PASSWORD_SET"

        intent.putExtra("COME_TYPE", type)
        intent.putExtra("MSG_FAIL", result.msg)

        intent.putExtra("PHONE", result.PHONE)

        fragment.startActivity(intent)
    }
}
