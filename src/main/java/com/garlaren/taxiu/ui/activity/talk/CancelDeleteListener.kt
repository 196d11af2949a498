/*
 * Handles the negative button of the delete confirmation and only dismisses the dialog.
 */
package com.garlaren.taxiu.ui.activity.talk

import com.garlaren.taxiu.widget.ConfirmDialog

internal class CancelDeleteListener : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(dialog: ConfirmDialog.Builder) {
        dialog.dismiss()
    }

    companion object {

        /**
         * The listener holds no state, so one shared instance serves every dialog.
         */
        val instance = CancelDeleteListener()
    }
}
