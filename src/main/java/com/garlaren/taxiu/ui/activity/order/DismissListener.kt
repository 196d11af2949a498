/*
 * Stateless singleton used as the negative button; it only dismisses, so one instance serves every
 * dialog.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissListener : ConfirmDialog.ButtonListener {
    override fun onClick(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
