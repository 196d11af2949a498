/*
 * Stateless handler that only closes the dialog; as an object, one instance serves every cancel
 * button.
 */
package com.garlaren.taxiu.ui.activity.store

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DismissDialogListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
