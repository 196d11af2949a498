/*
 * Shows the withdrawal hint from an API response. On code 0 the count is formatted into the
 * withdraw_hint string, and any other code shows msg as an error.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.WithdrawHintBean

class WithdrawHintCallback(private val activity: WithdrawDepositActivity) : ApiSubscriber<WithdrawHintBean>() {
    override fun onSuccess(withdrawHintBean: WithdrawHintBean) {
        when (withdrawHintBean.code) {
            0 -> {
                val hintText = activity.findViewById(R.id.tv_withdraw_hint) as TextView
                // The withdraw_hint resource needs a specifier that fits count's type, or
                // String.format throws.
                hintText.text = String.format(activity.resources.getString(R.string.withdraw_hint), withdrawHintBean.count)
            }
            else -> activity.showErrorMessage(withdrawHintBean.msg)
        }
    }

}
