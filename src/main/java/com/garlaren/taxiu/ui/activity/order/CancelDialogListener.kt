/*
 * Stateless singleton handler for a cancel button that does nothing beyond dismissing the dialog.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object CancelDialogListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
