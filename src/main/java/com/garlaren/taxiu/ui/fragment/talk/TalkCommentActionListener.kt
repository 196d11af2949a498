/*
 * On confirm, closes the dialog first, then passes the comment's question and answer ids to the
 * all-comments presenter's handleComment, if a presenter exists.
 */
package com.garlaren.taxiu.ui.fragment.talk

import com.garlaren.taxiu.bean.TalkCommentBean
import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * 评论操作
 */
internal class TalkCommentActionListener(private val fragment: TalkAllCommentFragment, private val comment: TalkCommentBean) : ConfirmDialog.ButtonClickListener {

    override fun onConfirm(builder: ConfirmDialog.Builder) {
        builder.dismiss()
        fragment.mPresenter?.handleComment(comment.QUESTION_ID, comment.ANSWER_ID)
    }
}
