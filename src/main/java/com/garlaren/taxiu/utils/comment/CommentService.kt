/*
 * Declares the comment-thread operations that each backend implements. Callers get an
 * implementation from CommentServiceFactory, then fetch pages of replies, a comment's detail or
 * more replies, and post replies, without knowing which endpoint set serves them.
 */
package com.garlaren.taxiu.utils.comment

import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentDetailBean
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import rx.Observable

interface CommentService {
    /**
     * Fixed per implementation: "8" in TypedCommentService, "5" in LegacyCommentService.
     */
    val typeCode: String

    val moduleCode: String

    /**
     * Both implementations forward all four arguments unchanged to the matching ApiClient
     * endpoint.
     */
    fun getReplies(userId: String, pageSize: Int, page: Int, commentId: String): Observable<BaseResult<List<CommentReplyBean>>>
    fun getCommentDetail(userId: String, commentId: String): Observable<BaseResult<CommentDetailBean>>
    fun postReply(userId: String, commentId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>>
    /**
     * targetId is a String here, unlike the Int taken by TaxiuCommentService.replyToReply.
     */
    fun postReplyToReply(userId: String, replyId: String, targetId: String, content: String): Observable<BaseResult<MoreCommentReplyBean>>
    fun getMoreReplies(userId: String, replyId: String): Observable<BaseResult<MoreCommentReplyBean>>
}
