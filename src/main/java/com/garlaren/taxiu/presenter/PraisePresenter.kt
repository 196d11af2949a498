/*
 * Base of the presenters whose views show praisable rows: praise sends the praise toggle for one
 * row (category and module id as the server takes them) and reports the row back to the view.
 */
package com.garlaren.taxiu.presenter

import android.content.Context
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings

abstract class PraisePresenter<V : PraisePresenter.BaseAttentionView> : BasePresenter<V, ObservableRequest>() {

    interface BaseAttentionView {
        fun onPraiseResult(position: Int, category: String, praiseNum: Int)
        fun onActionError(msg: String)
    }

    fun praise(position: Int, category: String, moduleId: String) {
        model?.execute(ApiClient.getService().praiseTaxiu(AppSettings.getLoginUserId(), category, moduleId),
                PraiseSubscriber(this, position, category, context))
    }

    private class PraiseSubscriber(private val presenter: PraisePresenter<*>, private val position: Int, private val category: String, context: Context)
        : ApiSubscriber<BaseResult<TaxiuDetailBean>>(context, true) {
        override fun onSuccess(result: BaseResult<TaxiuDetailBean>) {
            if (result.code == 0) {
                presenter.view?.onPraiseResult(position, category, result.data?.PRAISE ?: 0)
            } else {
                presenter.view?.onActionError(result.msg)
            }
        }
    }
}
