/*
 * A stateless single instance whose confirm action only closes the dialog it came from.
 */
package com.garlaren.taxiu.ui.activity.coupon

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissDialogListener : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dialog.dismiss()
    }
}
