/*
 * Turns a tap on a CommentsView item into a reply to that item's author under the activity's
 * current comment; a null item does nothing.
 */
package com.garlaren.taxiu.ui.activity.topic

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.widget.CommentsView

class CommentReplyClickCallback(private val activity: MoreCommentActivity) : CommentsView.OnItemClickListener {

    override fun onItemClick(position: Int, bean: CommentReplyBean?) {
        bean?.let {
            activity.replyTo(activity.commentId, it.USER_ID, it.userName)
        }
    }

}
