/*
 * Delivers the reply to a "more replies" request to CommentReplyPresenter's view. Both the success
 * and the error callback echo the isLoadMore flag fixed at construction, so each answer can be
 * matched to the load that asked for it.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.MoreCommentReplyBean

internal class CommentReplySubscriber(private val presenter: CommentReplyPresenter,
                                      private val isLoadMore: Boolean) : ApiSubscriber<BaseResult<MoreCommentReplyBean>>() {

    /**
     * A failed request reports a fixed error text with the same isLoadMore flag, so the view can
     * end whichever loading state it started.
     */
    override fun onError(e: Throwable?) {
        if (null != presenter.view) {
            presenter.view!!.showMoreRepliesError(isLoadMore, "连接服务器失败")
        }
    }

    override fun onSuccess(result: BaseResult<MoreCommentReplyBean>) {
        // Only code 0 yields data; any other code passes the server's message to the error
        // callback instead.
        if (result.code == 0) {
            if (null != presenter.view) {
                presenter.view!!.showMoreReplies(isLoadMore, result.data)
            }
        } else {
            if (null != presenter.view) {
                presenter.view!!.showMoreRepliesError(isLoadMore, result.msg)
            }
        }
    }
}
