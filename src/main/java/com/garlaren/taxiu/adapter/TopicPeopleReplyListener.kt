/*
 * Turns CommentsView item clicks into the comment adapter's five-argument callback, choosing the
 * arguments by whether a nested reply was tapped.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.widget.CommentsView

class TopicPeopleReplyListener internal constructor(private val adapter: TopicPeopleCommentAdapter,
                                                    private val reply: CommentReplyBean) : CommentsView.OnItemClickListener {

    override fun onItemClick(position: Int, replyBean: CommentReplyBean?) {
        // A null replyBean means the top-level reply was hit, giving type 0 with its REPLY_ID;
        // otherwise type 2 with the nested reply's PARENT as a string and both beans.
        if (replyBean == null)
            adapter.itemClickListener.invoke(position, 0, reply.REPLY_ID, null, null)
        else adapter.itemClickListener.invoke(position, 2, "${replyBean.PARENT}", reply, replyBean)
    }

}
