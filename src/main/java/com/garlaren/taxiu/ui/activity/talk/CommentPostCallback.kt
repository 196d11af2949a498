/*
 * Handles the reply to a comment posted by ReplySubmitListener. Code 0 refreshes the
 * TalkDetailFragment held by the originating ReplyClickListener. Any other code shows the server
 * message on that listener's activity.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkCommentBean

internal class CommentPostCallback(private val listener: ReplySubmitListener, context: Context, isShowDialog: Boolean) : ApiSubscriber<BaseResult<TalkCommentBean>>(context, isShowDialog) {
    override fun onSuccess(result: BaseResult<TalkCommentBean>) {
        if (result.code == 0) {
            // Returning here keeps the error branch below from running after a successful post.
            listener.owner.fragment.onRefresh()
            return
        }

        listener.owner.activity.showErrorMessage(result.msg)
    }
}
