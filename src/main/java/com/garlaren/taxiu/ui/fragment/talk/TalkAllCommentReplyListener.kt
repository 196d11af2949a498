/*
 * Sends the typed text to replyComment under the comment's answer id, addressed to the author of
 * the chosen reply rather than the comment's author.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.ReplyDialog

/**
 * 回复
 */
internal class TalkAllCommentReplyListener(private val fragment: TalkAllCommentFragment, private val comment: TalkCommentBean, private val reply: CommentReplyBean) : ReplyDialog.ReplyListener {

    override fun onReply(content: String) {
        fragment.mPresenter?.replyComment(comment.ANSWER_ID, reply.USER_ID, content)
    }
}
