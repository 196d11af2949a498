/*
 * Stateless confirm handler that simply closes the dialog.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DialogCloseListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
