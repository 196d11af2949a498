/*
 * Stateless button handler, shared by every dialog, that only dismisses its dialog.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import com.garlaren.taxiu.widget.ConfirmDialog

object CancelListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
