/*
 * Closes the express-info screen from a dialog button by dismissing the dialog first, then
 * finishing ExpressInfoActivity.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.ConfirmDialog

class ExpressInfoExitListener(private val activity: ExpressInfoActivity) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dialog.dismiss()
        activity.finish()
    }
}
