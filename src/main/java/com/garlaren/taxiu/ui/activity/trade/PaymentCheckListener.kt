/*
 * Keeps pay mode and pay type in step with a toggle: checking it sets both to 2, and unchecking it
 * sets both to 1.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.widget.CompoundButton

internal class PaymentCheckListener(private val activity: ConfirmOrderActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.setPayMode(2)
            activity.setPayType(2)
        } else {
            activity.setPayMode(1)
            activity.setPayType(1)
        }
    }
}
