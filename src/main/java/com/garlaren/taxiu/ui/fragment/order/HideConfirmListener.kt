/*
 * Stateless confirm handler that just closes the dialog.
 */
package com.garlaren.taxiu.ui.fragment.order

import com.garlaren.taxiu.widget.ConfirmDialog

internal object HideConfirmListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
