/*
 * Stateless confirm handler whose only step is closing the dialog.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal object CloseConfirmListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
