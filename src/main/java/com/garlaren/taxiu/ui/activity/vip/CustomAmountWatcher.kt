/*
 * Reacts to each edit of the custom amount. An empty or non-positive value clears the amount on
 * the confirm button. A positive value drops the preset selection in the adapter and shows the
 * typed amount.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.garlaren.taxiu.adapter.VipRechargeMoneyAdapter

internal class CustomAmountWatcher(
        private val activity: RechargeVipActivity,
        private val adapter: VipRechargeMoneyAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Typing "50" clears any preset pick and passes "50" on; "0" or an empty field passes null and
     * leaves the preset pick as it is.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        s.toString().run {
            if (TextUtils.isEmpty(this) || Integer.parseInt(this) <= 0) {
                activity.updateConfirmButton(null)
            } else {
                adapter.clearSelection()
                activity.updateConfirmButton(this)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
