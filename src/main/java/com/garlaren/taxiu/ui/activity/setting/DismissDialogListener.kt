/*
 * Shared confirm-dialog button action that only closes the dialog.
 */
package com.garlaren.taxiu.ui.activity.setting

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DismissDialogListener : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dialog.dismiss()
    }
}
