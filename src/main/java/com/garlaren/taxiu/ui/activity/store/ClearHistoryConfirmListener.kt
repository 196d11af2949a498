/*
 * Positive-button handler of the clear-history dialog: it closes the dialog, then asks the search
 * screen's presenter to load search history.
 */
package com.garlaren.taxiu.ui.activity.store

import com.garlaren.taxiu.widget.ConfirmDialog

internal class ClearHistoryConfirmListener constructor(private val owner: ClearHistoryClickListener) : ConfirmDialog.ButtonClickListener {
    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        // The safe call skips the load when no presenter is returned.
        StoreSearchActivity.getPresenter(owner.activity)?.clearSearchHistory()
    }
}
