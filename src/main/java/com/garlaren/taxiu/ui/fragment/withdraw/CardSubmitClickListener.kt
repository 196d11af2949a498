/*
 * Submits the bank card withdrawal when the confirm button is tapped.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.view.View
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

class CardSubmitClickListener(val fragment: WithdrawCardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Stops with an error message when no card has come back through the event yet.
        if (fragment.selectedCard == null) {
            fragment.showErrorMessage("请选择提现银行")
            return
        }

        // Sends the user id, the selected card's id, the amount, an empty name, the type "2" and
        // an empty account. This mirrors the Ali call, with the card id in place of the account
        // details.
        ApiClient
                .getService()
                .withdrawBalance(AppSettings.getLoginUserId(), fragment.selectedCard!!.BANK_CARD_ID.toString(),
                        fragment.mEdittext.text.toString(), "", "2", "")
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(CardWithdrawObserver(this))
    }

}
