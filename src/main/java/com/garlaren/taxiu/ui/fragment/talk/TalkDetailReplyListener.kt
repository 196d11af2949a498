/*
 * Sends the typed text to the detail presenter's replyComment under the comment's answer id,
 * addressed to the chosen reply's author rather than the comment's author.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.ReplyDialog

/**
 * 回复
 */
internal class TalkDetailReplyListener(private val fragment: TalkDetailFragment, private val comment: TalkCommentBean, private val reply: CommentReplyBean) : ReplyDialog.ReplyListener {

    override fun onReply(content: String) {
        fragment.mPresenter?.replyComment(comment.ANSWER_ID, reply.USER_ID, content)
    }
}
