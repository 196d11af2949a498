/*
 * A confirm handler that closes the dialog and then asks the recharge screen to reload its payment
 * info with argument 0.
 */
package com.garlaren.taxiu.ui.activity.vip

import com.garlaren.taxiu.widget.ConfirmDialog

internal class RechargeResetListener(private val activity: RechargeVipActivity) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        activity.requestPayInfo(0)
    }
}
