/*
 * Refreshes the Ali form's confirm button state whenever the amount field changes.
 */
package com.garlaren.taxiu.ui.fragment.withdraw

import android.text.Editable
import android.text.TextWatcher

class AliMoneyWatcher(private val fragment: WithdrawAliFragment) :TextWatcher{

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Rechecks all three fields through the shared fragment method.
        fragment.updateButtonState()
    }

}
