/*
 * Confirm handler that closes the dialog and then calls filterBy(0) on the owning order list
 * fragment.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal class RefreshConfirmListener(private val fragment: OrderListFragment) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.filterBy(0)

    }
}
