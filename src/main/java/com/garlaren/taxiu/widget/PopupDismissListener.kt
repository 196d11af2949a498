/*
 * Sets the SortPopup's anchor view back to full opacity when its popup closes, undoing the dimming
 * done on show.
 */
package com.garlaren.taxiu.widget

import android.widget.PopupWindow

internal class PopupDismissListener(private val owner: SortPopup) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        owner.anchorView?.alpha = 1f
    }
}
