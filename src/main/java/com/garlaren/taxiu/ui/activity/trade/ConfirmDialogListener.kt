/*
 * Confirm handler that dismisses the dialog, then resets the holder's activity to pay mode 0.
 */
package com.garlaren.taxiu.ui.activity.trade

import com.garlaren.taxiu.widget.ConfirmDialog

internal class ConfirmDialogListener(private val holder: ConfirmOrderHolder) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        holder.activity.resetPayMode(0)
    }
}
