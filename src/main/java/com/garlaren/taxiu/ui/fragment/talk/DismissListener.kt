/*
 * Shared stateless confirm handler whose whole effect is dismissing the builder, with no presenter
 * call.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 仅关闭对话框
 */
internal object DismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
