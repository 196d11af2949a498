/*
 * Confirm handler that dismisses the dialog, then calls the presenter's deleteOrder for the
 * current orderId; a null presenter skips it.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class OrderPopupDeleteListener(private val activity: OrderDetailActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        activity.presenter?.deleteOrder(activity.mOrderId)
    }
}
