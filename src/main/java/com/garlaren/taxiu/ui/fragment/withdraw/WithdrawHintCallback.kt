/*
 * Shows a withdraw-hint reply in a WithdrawCardFragment: code 0 puts the returned text in the
 * balance view, and any other code shows the reply's message.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.WithdrawHintBean

class WithdrawHintCallback(private val fragment: WithdrawCardFragment) : ApiSubscriber<WithdrawHintBean>() {

    override fun onSuccess(result: WithdrawHintBean) {
        if (result.code == 0) {
            // The view is null once the fragment's view is gone, and the safe calls then skip the
            // update.
            val tv = fragment.view?.findViewById<TextView>(R.id.tv_account_card_balance)
            tv?.text = result.data
        } else {
            fragment.showErrorMessage(result.msg)
        }
    }
}
