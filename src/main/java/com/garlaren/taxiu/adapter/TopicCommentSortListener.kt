/*
 * Passes each sort selection from CommentSortLayout straight to the TopicDetailAdapter's
 * sortChange callback.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.widget.CommentSortLayout

class TopicCommentSortListener(
    private val adapter: TopicDetailAdapter
) : CommentSortLayout.CommentSortListener {
    override fun onSortChanged(i: Int) {
        adapter.sortChange.invoke(i)
    }
}
