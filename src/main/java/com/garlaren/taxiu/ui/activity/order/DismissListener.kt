/*
 * Stateless singleton used as the negative button; it only dismisses, so one instance serves every
 * dialog.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
