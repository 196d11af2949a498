/*
 * Relays a new sort choice from CommentSortLayout to the TalkDetailAdapter's sortChangeCallback,
 * passing the index unchanged.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.widget.CommentSortLayout

class TalkCommentSortListener(private val adapter: TalkDetailAdapter) :
    CommentSortLayout.CommentSortListener {
    override fun onSortChanged(i: Int) {
        adapter.sortChange.invoke(i)
    }
}
