/*
 * The counterpart of the renew listener: it checks recharge and clears renew, so after either
 * click exactly one of the two boxes is checked.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.view.View
import android.widget.CheckBox

import com.garlaren.taxiu.R

internal class SelectRechargeClickListener(private val activity: RechargeVipActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<CheckBox>(R.id.cb_renew).isChecked = false
        activity.findViewById<CheckBox>(R.id.cb_recharge).isChecked = true
    }
}
