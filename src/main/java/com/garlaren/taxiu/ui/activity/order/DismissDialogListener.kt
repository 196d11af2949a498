/*
 * Stateless singleton confirm-dialog handler that only dismisses the dialog and holds no activity.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissDialogListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
