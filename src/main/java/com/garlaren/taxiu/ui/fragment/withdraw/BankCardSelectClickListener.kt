/*
 * Opens BankCardActivity in withdraw mode so the user can pick a card.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.view.View
import com.garlaren.taxiu.ui.activity.balance.BankCardActivity
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity

class BankCardSelectClickListener(val fragment: WithdrawCardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        BankCardActivity.start(fragment.hostActivity, MyBalanceActivity.thirdValue)
    }
}
