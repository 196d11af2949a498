/*
 * Confirm handler bound to one order: closes the dialog, then asks the fragment's actionPresenter
 * to cancel it by ORDER_ID, skipping the call if null.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.widget.ConfirmDialog

internal class CancelOrderListener(private val fragment: OrderListFragment,
                                   private val order: OrderBean) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.actionPresenter?.cancelOrder(order.ORDER_ID)
    }
}
