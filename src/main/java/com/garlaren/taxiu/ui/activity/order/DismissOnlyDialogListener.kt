/*
 * Singleton confirm-dialog handler without state whose only action is calling dismiss on the
 * builder.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

object DismissOnlyDialogListener : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
    }
}
