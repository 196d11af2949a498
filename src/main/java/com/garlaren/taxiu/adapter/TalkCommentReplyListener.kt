/*
 * Relays a tap on a reply inside a talk comment's reply list to the adapter's itemClick callback,
 * naming the source by the comments view id.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.CommentsView

class TalkCommentReplyListener(val adapter: TalkAllCommentAdapter, val holder: TalkAllCommentAdapter.ViewHolder, val comment: TalkCommentBean) : CommentsView.OnItemClickListener {
    override fun onItemClick(position: Int, bean: CommentReplyBean?) {
        // The id is taken from this holder's comments_view, so the holder must be the one bound to
        // this comment.
        adapter.itemClick.invoke(position, holder.itemView.findViewById<CommentsView>(R.id.comments_view).id, comment, bean)
    }
}
