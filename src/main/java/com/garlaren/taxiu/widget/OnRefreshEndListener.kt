/*
 * Forwards each refresh to CommentListDialog.loadComments for the owning dialog, always passing
 * false.
 */
package com.garlaren.taxiu.widget

import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.OnRefreshListener

class OnRefreshEndListener(
    private val owner: CommentListDialog
) : OnRefreshListener {
    override fun onRefresh() {
        CommentListDialog.loadComments(owner, false)
    }
}
