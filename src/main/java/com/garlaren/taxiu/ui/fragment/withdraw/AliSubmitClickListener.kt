/*
 * Submits the Ali withdrawal when the confirm button is tapped.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

class AliSubmitClickListener(val fragment: WithdrawAliFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Sends the user id, an empty card id, the amount, the name, the type "1" and the account,
        // in that order. The card flow fills the same call with a card id and "2" instead.
        // AliWithdrawObserver handles the result.
        ApiClient
                .getService()
                .withdrawBalance(AppSettings.getLoginUserId(), "",
                        fragment.mEdMoney.text.toString(),
                        fragment.mEdAliName.text.toString(), "1",
                        fragment.mEdAliAccount.text.toString())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(AliWithdrawObserver(this))
    }
}
