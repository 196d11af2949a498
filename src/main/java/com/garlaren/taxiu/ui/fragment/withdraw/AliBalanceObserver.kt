/*
 * Puts the balance tip fetched by WithdrawAliFragment into its balance text view.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.WithdrawHintBean
import kotlinx.android.synthetic.main.activity_withdraw_ali.*

class AliBalanceObserver(private val fragment: WithdrawAliFragment) : ApiSubscriber<WithdrawHintBean>() {

    override fun onSuccess(result: WithdrawHintBean) {
        if (result.code == 0) {
            // A code of 0 shows data as the balance. Any other code shows msg. The ?. skips the
            // update when the view lookup yields null.
            fragment.tv_account_ali_balance?.text = result.data
        } else {
            fragment.showErrorMessage(result.msg)
        }
    }
}
