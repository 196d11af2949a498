/*
 * Wraps the ApiClient requests for commenting on a taxiu, replying within its thread and loading
 * its detail. It does not implement CommentService and has no moduleCode. CommentServiceFactory
 * never returns it, so callers construct it directly.
 */
package com.garlaren.taxiu.utils.comment

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CommentResult
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import rx.Observable

/** Comment, reply and detail requests for a taxiu. */
class TaxiuCommentService {
    val typeCode = "2"

    fun postComment(userId: String, content: String, taxiuId: String): Observable<CommentResult<Int>> {
        // The third argument is always sent as an empty string.
        return ApiClient.getService().commentTaxiu(userId, content, "", taxiuId)
    }

    fun replyToComment(userId: String, commentId: Int, content: String): Observable<BaseResult<Int>> {
        // commentId is an Int here, not a String as in CommentService.postReply.
        return ApiClient.getService().replyTaxiu(userId, commentId, content)
    }

    fun replyToReply(userId: String, replyId: String, targetId: Int, content: String): Observable<BaseResult<Int>> {
        return ApiClient.getService().replyMoreTaxiu(userId, replyId, targetId, content)
    }

    fun getTaxiuDetail(category: String, moduleId: String): Observable<BaseResult<TaxiuDetailBean>> {
        // Unlike the other methods, this one reads the user id from AppSettings at call time
        // instead of taking it as a parameter.
        return ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), category, moduleId)
    }
}
