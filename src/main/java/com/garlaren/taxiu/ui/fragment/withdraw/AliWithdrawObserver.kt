/*
 * Handles the Ali withdrawal response.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.WithdrawHintBean
import com.garlaren.taxiu.ui.activity.balance.WithdrawDepositActivity

/**
 * Ali 提现Observer
 */
class AliWithdrawObserver(private val listener: AliSubmitClickListener) : ApiSubscriber<WithdrawHintBean>() {

    override fun onSuccess(result: WithdrawHintBean?) {
        // A code of 0 counts as success and calls onWithdrawSuccess on the host, whose cast
        // requires it to be WithdrawDepositActivity. Any other code shows the returned message
        // through the fragment.
        if (result != null && result.code == 0) {
            (listener.fragment.activity as WithdrawDepositActivity).onWithdrawSuccess()
        } else {
            listener.fragment.showErrorMessage(result!!.msg)
        }
    }
}
