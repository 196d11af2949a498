/*
 * Singleton confirm-dialog handler with no state whose sole action is dismissing the dialog.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object CloseDialogListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
