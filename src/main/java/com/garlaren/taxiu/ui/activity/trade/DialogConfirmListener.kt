/*
 * Stateless singleton confirm handler that only dismisses the dialog and does nothing else.
 */
package com.garlaren.taxiu.ui.activity.trade

import com.garlaren.taxiu.widget.ConfirmDialog

internal object DialogConfirmListener : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) = builder.dismiss()
}
