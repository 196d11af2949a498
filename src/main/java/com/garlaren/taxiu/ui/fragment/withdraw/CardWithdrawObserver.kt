/*
 * Handles the bank card withdrawal response.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.WithdrawHintBean
import com.garlaren.taxiu.ui.activity.balance.WithdrawDepositActivity

class CardWithdrawObserver(private val listener: CardSubmitClickListener) : ApiSubscriber<WithdrawHintBean>() {

    override fun onSuccess(result: WithdrawHintBean?) {
        // A code of 0 calls onWithdrawSuccess on the host, which must be WithdrawDepositActivity.
        // Any other code shows the server's message.
        if (result != null && result.code == 0)
            (listener.fragment.activity as WithdrawDepositActivity).onWithdrawSuccess()
        else
            listener.fragment.showErrorMessage(result!!.msg)
    }
}
