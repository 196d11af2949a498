/*
 * Shared confirm handler that only closes the dialog and has no other effect.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DismissConfirmListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
