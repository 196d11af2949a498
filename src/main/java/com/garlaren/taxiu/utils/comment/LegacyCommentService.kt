/*
 * Serves every comment type other than 2 through CommentServiceFactory. It maps each
 * CommentService call onto the untyped ApiClient endpoints with the arguments unchanged. Like
 * TypedCommentService, it holds no state and builds no requests itself. Only the endpoint names
 * and the two codes differ between the two classes, so callers get the same bean types from
 * either.
 */
package com.garlaren.taxiu.utils.comment

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentDetailBean
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import rx.Observable

/** Service used for every type other than 2. */
class LegacyCommentService : CommentService {
    /**
     * Unlike TypedCommentService, the two codes differ here: typeCode is "5" and moduleCode is
     * "6".
     */
    override val typeCode = "5"
    override val moduleCode = "6"

    /**
     * The paging values are forwarded untouched, and whatever BaseResult the server sends comes
     * back as it is.
     */
    override fun getReplies(userId: String, pageSize: Int, page: Int, commentId: String): Observable<BaseResult<List<CommentReplyBean>>> {
        return ApiClient.getService().getTopicReplyList(userId, pageSize, page, commentId)
    }

    override fun getCommentDetail(userId: String, commentId: String): Observable<BaseResult<CommentDetailBean>> {
        return ApiClient.getService().getTopicComment(userId, commentId)
    }

    override fun postReply(userId: String, commentId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>> {
        return ApiClient.getService().replyTopic(userId, commentId, content)
    }

    override fun postReplyToReply(userId: String, replyId: String, targetId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>> {
        return ApiClient.getService().replyMoreTopic(userId, replyId, targetId, content)
    }

    /**
     * Returns a MoreCommentReplyBean wrapper, the same type as postReply and postReplyToReply.
     */
    override fun getMoreReplies(userId: String, replyId: String): Observable<BaseResult<MoreCommentReplyBean>> {
        return ApiClient.getService().getMoreTopicReplies(userId, replyId)
    }
}
