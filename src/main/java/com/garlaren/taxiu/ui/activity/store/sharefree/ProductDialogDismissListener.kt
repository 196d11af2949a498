/*
 * Cancel handler for the product detail screen's confirmation dialogs; it only dismisses the
 * dialog.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 点击取消后取消 Dialog
 */
internal object ProductDialogDismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(dialog: ConfirmDialog.Builder) {
        dialog.dismiss()
    }
}
