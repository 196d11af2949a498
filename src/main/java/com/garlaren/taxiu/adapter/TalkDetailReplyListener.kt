/*
 * Relays a reply tap in a talk detail comment to itemClickCallback with the position, the comments
 * view id, the comment and the reply bean.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.CommentsView

class TalkDetailReplyListener(val adapter: TalkDetailAdapter, val holder: TalkDetailAdapter.ViewHolder, val comment: TalkCommentBean) : CommentsView.OnItemClickListener {
    override fun onItemClick(position: Int, bean: CommentReplyBean?) {
        adapter.itemClick.invoke(position, holder.itemView.findViewById<CommentsView>(R.id.comments_view).id, comment, bean)
    }
}
