/*
 * Enables the card form's confirm button from the amount field alone.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.text.Editable
import android.text.TextWatcher
import kotlinx.android.synthetic.main.activity_withdraw_deposit.*

class CardMoneyWatcher(private val fragment: WithdrawCardFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty amount disables the button, and any text such as "5" enables it. Whether a card
        // is selected is checked later, in CardSubmitClickListener.
        val sequence = fragment.mEdittext.text.toString()
        fragment.btn_confirm_card?.isEnabled = sequence.isNotEmpty()
        fragment.btn_confirm_card?.isClickable = sequence.isNotEmpty()
    }
}
