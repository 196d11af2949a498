/*
 * Delivers the answer to a reply posted through CommentReplyPresenter.sendReplyToReply: code 0
 * tells the view the reply is posted, any other code passes the server's message on.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.MoreCommentReplyBean

internal class PostReplySubscriber(private val presenter: CommentReplyPresenter, context: Context, showLoading: Boolean)
    : ApiSubscriber<BaseResult<MoreCommentReplyBean>>(context, showLoading) {

    override fun onSuccess(result: BaseResult<MoreCommentReplyBean>) {
        if (result.code == 0) presenter.view?.onReplyPosted() else presenter.view?.showReplyError(result.msg)
    }
}
