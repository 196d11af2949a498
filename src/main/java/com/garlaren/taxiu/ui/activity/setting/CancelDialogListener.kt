/*
 * Stateless ConfirmDialog button action that closes the dialog and does nothing else.
 */
package com.garlaren.taxiu.ui.activity.setting

import com.garlaren.taxiu.widget.ConfirmDialog

internal object CancelDialogListener : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dialog.dismiss()
    }
}
