/*
 * Drives a comment reply screen. loadMoreReplies fetches further replies into
 * CommentReplySubscriber, and sendReplyToReply posts a reply through PostReplySubscriber. All
 * requests run through the ObservableRequest model set in onInit.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.PraisePresenter

class CommentReplyPresenter : PraisePresenter<CommentReplyPresenter.CommentReplyView>() {
    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 更多回复
     */
    fun loadMoreReplies(isLoadMore: Boolean, replyId: String) {
        // The user id comes from getUserId with no requireLogin check, unlike sendReplyToReply.
        // isLoadMore is only carried back unchanged to the view callbacks.
        model?.execute(ApiClient.getService().getMoreTopicReplies(AppSettings.getUserId(), replyId), CommentReplySubscriber(this, isLoadMore))
    }

    interface CommentReplyView : PraisePresenter.BaseAttentionView {
        fun showMoreReplies(isLoadMore: Boolean, bean: MoreCommentReplyBean)

        fun showMoreRepliesError(isLoadMore: Boolean, msg: String)

        fun onReplyPosted()

        fun showReplyError(msg: String)
    }

    /**
     * 回复回复
     */
    fun sendReplyToReply(replyId: String, targetId: String, content: String) {
        // Returns early when requireLogin is false, so no reply request is sent without a
        // logged-in user.
        if (!AppSettings.requireLogin()) {
            return
        }
        model?.execute(ApiClient.getService().replyMoreTopic(AppSettings.getLoginUserId(), replyId, targetId, content), PostReplySubscriber(this, context, true))
    }
}
