/*
 * Makes the renew and recharge checkboxes behave as a single choice: this click checks renew and
 * clears recharge, the mirror of SelectRechargeClickListener.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.view.View
import android.widget.CheckBox

import com.garlaren.taxiu.R

internal class SelectRenewClickListener(private val activity: RechargeVipActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<CheckBox>(R.id.cb_renew).isChecked = true
        activity.findViewById<CheckBox>(R.id.cb_recharge).isChecked = false
    }
}
