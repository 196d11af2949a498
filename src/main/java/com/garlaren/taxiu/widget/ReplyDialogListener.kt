/*
 * Sends the text typed in the reply dialog as a reply to commentInfo's COMMENT_ID, using the user
 * id from AppSettings. The request goes through SchedulerTransformers.applySchedulers(), and its result
 * goes to ReplyCommentCallback with the typed text and the loading flag set.
 */
package com.garlaren.taxiu.widget

import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.api.SchedulerTransformers

internal class ReplyDialogListener(val holder: CommentListDialog, val commentInfo: CommentReplyBean, val position: Int) : ReplyDialog.ReplyListener {
    override fun onReply(content: String) {

        holder.commentApi.replyToComment(AppSettings.getLoginUserId(), commentInfo.COMMENT_ID, content)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReplyCommentCallback(this, content, holder.context, true))
    }
}
