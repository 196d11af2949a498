/*
 * The answers of a question: replyComment replies to an answer (addressed to a user), and
 * handleComment picks an answer as the best one. Both report back through CommentView.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class TalkCommentPresenter : BasePresenter<TalkCommentPresenter.CommentView, ObservableRequest>() {

    interface CommentView {
        fun onCommentChanged(msg: String)
        fun onCommentError(msg: String)
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    fun replyComment(answerId: String, targetId: String, content: String) {
        model?.execute(ApiClient.getService().replyQuestion(AppSettings.getLoginUserId(), answerId, targetId, content), ResultSubscriber())
    }

    fun handleComment(questionId: String, answerId: String) {
        model?.execute(ApiClient.getService().setBestAnswer(AppSettings.getLoginUserId(), questionId.toInt(), answerId), ResultSubscriber())
    }

    private inner class ResultSubscriber<T : BaseResult<*>> : ApiSubscriber<T>(context, true) {
        override fun onSuccess(result: T) {
            if (result.code == 0) view?.onCommentChanged(result.msg) else view?.onCommentError(result.msg)
        }
    }
}
