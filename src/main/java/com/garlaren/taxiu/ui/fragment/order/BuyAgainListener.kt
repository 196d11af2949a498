/*
 * For one order, closes the dialog and then passes ORDER_ID to payOrder on actionPresenter; a null
 * presenter skips the call.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.widget.ConfirmDialog

internal class BuyAgainListener(private val fragment: OrderListFragment, private val order: OrderBean) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.actionPresenter?.payOrder(order.ORDER_ID)
    }
}
