/*
 * Confirm handler that only closes the dialog and takes no other action.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissOnlyListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
