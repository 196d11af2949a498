/*
 * Single shared confirm handler whose only action is closing the dialog.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal object CancelConfirmListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
