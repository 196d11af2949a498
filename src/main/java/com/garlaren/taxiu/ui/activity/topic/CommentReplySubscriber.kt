/*
 * Handles the server's answer to posting a reply on the people-comment screen. It reaches that
 * activity through the ReplyDialogCallback's PeopleReplyClickListener.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.MoreCommentReplyBean

class CommentReplySubscriber(private val replyListener: ReplyDialogCallback, context: Context, isLoading: Boolean) : ApiSubscriber<BaseResult<MoreCommentReplyBean>>(context, isLoading) {

    override fun onSuccess(result: BaseResult<MoreCommentReplyBean>) {
        if (result.code == 0) {
            replyListener.peopleCommentListener.activity.showMessage(true, "评论成功")
            // On success the comment fragment is refreshed, so it reloads after the reply is
            // posted.
            replyListener.peopleCommentListener.activity.commentFragment.refresh()
        } else {
            replyListener.peopleCommentListener.activity.showErrorMessage(result.msg)
        }
    }

}
