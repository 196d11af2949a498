/*
 * Sends every CommentService call to the typed ApiClient endpoints, passing the arguments through
 * unchanged and returning the endpoint's Observable as it is. It keeps no state and calls
 * ApiClient.getService() again for each request. CommentServiceFactory returns it only for type
 * 2.
 */
package com.garlaren.taxiu.utils.comment

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentDetailBean
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import rx.Observable

/** Service used for type 2. */
class TypedCommentService : CommentService {
    /**
     * Both codes are "8" here, while LegacyCommentService uses two different values.
     */
    override val typeCode = "8"
    override val moduleCode = "8"

    /**
     * No paging checks happen here, so page and pageSize reach the server as given.
     */
    override fun getReplies(userId: String, pageSize: Int, page: Int, commentId: String): Observable<BaseResult<List<CommentReplyBean>>> {
        return ApiClient.getService().getTaxiuReplyList(userId, pageSize, page, commentId)
    }

    override fun getCommentDetail(userId: String, commentId: String): Observable<BaseResult<CommentDetailBean>> {
        return ApiClient.getService().getTaxiuComment(userId, commentId)
    }

    override fun postReply(userId: String, commentId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>> {
        return ApiClient.getService().replyQuestionContent(userId, commentId, content)
    }

    override fun postReplyToReply(userId: String, replyId: String, targetId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>> {
        // replyId and targetId keep the order declared in the interface, so swapping them at a
        // call site reaches the server unnoticed.
        return ApiClient.getService().replyQuestion(userId, replyId, targetId, content)
    }

    override fun getMoreReplies(userId: String, replyId: String): Observable<BaseResult<MoreCommentReplyBean>> {
        return ApiClient.getService().getMoreTalkReplies(userId, replyId)
    }
}
