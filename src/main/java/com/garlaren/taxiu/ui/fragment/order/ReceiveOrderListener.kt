/*
 * Confirm handler bound to one order: closes the dialog, then passes ORDER_ID to receiveOrder on
 * actionPresenter, skipping it if null.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.widget.ConfirmDialog

internal class ReceiveOrderListener(private val fragment: OrderListFragment,
                                    private val order: OrderBean) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.actionPresenter?.receiveOrder(order.ORDER_ID)
    }
}
