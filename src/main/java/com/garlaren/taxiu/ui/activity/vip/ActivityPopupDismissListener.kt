/*
 * A dismiss listener that directly finishes the given recharge activity when its popup closes.
 */
package com.garlaren.taxiu.ui.activity.vip

import razerdp.basepopup.BasePopupWindow

internal class ActivityPopupDismissListener(private val activity: RechargeVipActivity) :
        BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        activity.finish()
    }
}
