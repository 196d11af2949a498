/*
 * Confirm handler for one order that closes the dialog and passes ORDER_ID to deleteOrder on
 * actionPresenter, skipping it when null.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.widget.ConfirmDialog

internal class DeleteOrderListener(private val fragment: OrderListFragment,
                                   private val order: OrderBean) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.actionPresenter?.deleteOrder(order.ORDER_ID)
    }
}
