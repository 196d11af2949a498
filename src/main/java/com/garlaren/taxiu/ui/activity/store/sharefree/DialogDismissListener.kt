/*
 * Stateless cancel handler shared by confirmation dialogs; it only closes the dialog it is given.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 点击取消后取消 Dialog
 */
internal object DialogDismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(dialog: ConfirmDialog.Builder) {
        dialog.dismiss()
    }
}
