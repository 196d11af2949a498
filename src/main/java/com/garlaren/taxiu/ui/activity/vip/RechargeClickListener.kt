/*
 * The open/renew button's listener until the VIP rule info has loaded: a tap loads it again
 * (showVipInfo then sets SubmitClickListener in its place).
 */
package com.garlaren.taxiu.ui.activity.vip

import android.view.View

internal class RechargeClickListener(private val activity: RechargeVipActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.presenter?.loadVipInfo()
    }
}
