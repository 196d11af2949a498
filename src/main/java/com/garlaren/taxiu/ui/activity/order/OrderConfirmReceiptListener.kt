/*
 * Confirm handler that dismisses the dialog and asks the presenter to confirm receipt of the
 * current orderId; a null presenter skips the request.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class OrderConfirmReceiptListener(private val activity: OrderDetailActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        activity.presenter?.receiveOrder(activity.mOrderId)
    }
}
