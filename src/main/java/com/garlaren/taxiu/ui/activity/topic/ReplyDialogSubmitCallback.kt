/*
 * Hands the text submitted in a ReplyDialog to the presenter as a reply to the comment and user
 * fixed at construction.
 */
package com.garlaren.taxiu.ui.activity.topic

import com.garlaren.taxiu.widget.ReplyDialog

class ReplyDialogSubmitCallback(private val activity: MoreCommentActivity,
                                private val commentId: String,
                                private val userId: String) : ReplyDialog.ReplyListener {

    override fun onReply(data: String) {
        activity.presenter?.sendReplyToReply(commentId, userId, data!!)
    }

}
