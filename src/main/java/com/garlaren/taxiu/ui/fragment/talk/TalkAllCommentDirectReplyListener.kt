/*
 * Sends the typed text under the comment's answer id, addressed to the comment's own author,
 * through the fragment's presenter if set.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.ReplyDialog

/**
 * 回复评论作者
 */
internal class TalkAllCommentDirectReplyListener(private val fragment: TalkAllCommentFragment, private val comment: TalkCommentBean) : ReplyDialog.ReplyListener {

    override fun onReply(content: String) {
        fragment.mPresenter?.replyComment(comment.ANSWER_ID, comment.USER_ID, content)
    }
}
