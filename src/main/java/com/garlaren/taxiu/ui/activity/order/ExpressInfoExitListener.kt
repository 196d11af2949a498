/*
 * Closes the express-info screen from a dialog button by dismissing the dialog first, then
 * finishing ExpressInfoActivity.
 */
package com.garlaren.taxiu.ui.activity.order

import com.garlaren.taxiu.widget.CommonDialog

class ExpressInfoExitListener(private val activity: ExpressInfoActivity) : CommonDialog.ButtonClickListener {
    override fun onDialogClick(builder: CommonDialog.Builder) {
        builder.dialog.dismiss()
        activity.finish()
    }
}
