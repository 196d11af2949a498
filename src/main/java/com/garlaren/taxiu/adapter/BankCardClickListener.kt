/*
 * Handles a tap on a bank card row by the adapter's bankType: manage mode opens the card editor,
 * choose mode returns the card, and any other mode ignores the tap.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.BankCardBean
import com.garlaren.taxiu.event.BankCardEvent
import com.garlaren.taxiu.ui.activity.balance.AddBankCardActivity
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity
import org.greenrobot.eventbus.EventBus

internal class BankCardClickListener(
        private val adapter: BankCardAdapter,
        private val cardBean: BankCardBean
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.bankType == MyBalanceActivity.firstValue) {
            // The editor receives the edit type and the card's BANK_CARD_ID converted to a string.
            AddBankCardActivity.start(adapter.context as Activity, MyBalanceActivity.secondValue, cardBean.BANK_CARD_ID.toString())
        } else if (adapter.bankType == MyBalanceActivity.thirdValue) {
            // Hand the chosen card back to the caller and close the list
            EventBus.getDefault().post(BankCardEvent(cardBean))
            (adapter.context as Activity).finish()
        }
    }
}
