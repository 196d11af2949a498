/*
 * Once the success popup is dismissed, finishes the recharge activity, which it reaches through
 * the owning click listener.
 */
package com.garlaren.taxiu.ui.activity.vip

import razerdp.basepopup.BasePopupWindow

class PaymentPopupDismissListener internal constructor(private val owner: ShowPopupClickListener) :
        BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        owner.activity.finish()
    }
}
