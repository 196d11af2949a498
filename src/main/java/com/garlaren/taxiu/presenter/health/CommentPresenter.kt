/*
 * Praise on a topic or a topic comment: praise sends the toggle (category as the server takes it,
 * "4" topic, "5" comment) and reports the row back through togglePraise; a refused praise goes to
 * onError. type is the comment kind the screen shows (1 topic comments).
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class CommentPresenter : BasePresenter<CommentPresenter.CommentView, ObservableRequest>() {

    var type = 0

    interface CommentView {
        fun togglePraise(position: Int, category: String, id: Int)
        fun onError(errMsg: String) {}
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    fun praise(position: Int, category: String, moduleId: String) {
        if (!AppSettings.requireLogin()) return
        model?.execute(ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), category, moduleId),
                PraiseSubscriber(this, position, category, context))
    }

    private class PraiseSubscriber(private val presenter: CommentPresenter, private val position: Int, private val category: String, context: Context)
        : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, true) {
        override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
            if (result.code == 0) {
                presenter.view?.togglePraise(position, category, result.data?.PRAISE ?: 0)
            } else {
                presenter.view?.onError(result.msg)
            }
        }
    }
}
