/*
 * Confirm handler that dismisses the dialog and asks the presenter to cancel the current orderId;
 * a null presenter skips the call.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class OrderCancelListener(private val activity: OrderDetailActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        activity.presenter?.cancelOrder(activity.mOrderId)
    }
}
