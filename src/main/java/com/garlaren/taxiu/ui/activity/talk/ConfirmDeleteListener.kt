/*
 * Handles the positive button of the delete confirmation built by DeleteClickListener, and asks
 * the activity's presenter to delete the current talk.
 */
package com.garlaren.taxiu.ui.activity.talk

import com.garlaren.taxiu.widget.ConfirmDialog

internal class ConfirmDeleteListener(private val clickListener: DeleteClickListener) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(dialog: ConfirmDialog.Builder) {
        dialog.dismiss()

        // With a null presenter, the dialog has already closed and nothing is deleted.
        val presenter = clickListener.activity.presenter ?: return

        presenter.deleteTalk(TalkDetailActivity.getTalkId(clickListener.activity))
    }
}
