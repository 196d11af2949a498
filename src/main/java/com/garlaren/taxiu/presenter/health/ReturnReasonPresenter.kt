/*
 * Loads the return reasons of a category (1 refund only, 2 return with refund) for the screen
 * that lets the user pick one.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.ReturnReasonBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

open class ReturnReasonPresenter : BasePresenter<ReturnReasonPresenter.ReasonView, ObservableRequest>() {

    interface ReasonView {
        fun showReturnReasons(reasons: List<ReturnReasonBean>)
        fun showErrorMessage(errmsg: String)
    }

    fun loadReasons(category: Int) {
        model?.execute(ApiClient.getService().getReturnReasonList(AppSettings.getLoginUserId(), category),
                ReturnReasonCallback(this, context, true))
    }

    override fun onInit() {
        model = ObservableRequest()
    }
}
