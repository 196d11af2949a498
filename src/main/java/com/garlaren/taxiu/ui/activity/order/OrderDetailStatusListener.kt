/*
 * Dismisses the confirm dialog, then asks the order-detail activity to request a pay verify code
 * with type 1.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class OrderDetailStatusListener(private val activity: OrderDetailActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        activity.fetchStatus(1)
    }
}
