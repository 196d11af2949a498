/*
 * Shared stateless confirm handler for the detail screen that only dismisses the builder and calls
 * no presenter.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 仅关闭对话框
 */
internal object DetailDismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
