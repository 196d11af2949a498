/*
 * Forwards each refresh to CommentListDialog.loadComments for the owning dialog, always passing
 * false.
 */
package com.garlaren.taxiu.widget

import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.OnLoadMoreListener

class OnRefreshEndListener(
    private val owner: CommentListDialog
) : OnLoadMoreListener {
    override fun loadMore() {
        owner.loadComments(false)
    }
}
