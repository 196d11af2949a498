package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.StoreSearchHistroyBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

/**
 * The presenter issues store search history requests for the current user and reports their
 * outcomes through StoreSearchView, using the ObservableRequest created in onInit. One request is
 * paired with ClearHistoryCallback, which gets this presenter's context and a showLoading of true.
 * The other is paired with StoreSearchHistoryCallback, which calls back into this presenter on
 * error.
 */
class StoreSearchHistoryPresenter : BasePresenter<StoreSearchHistoryPresenter.StoreSearchView, ObservableRequest>() {
    override fun onInit() {
        model = ObservableRequest()
    }

    fun clearSearchHistory() {
        model?.let {
            val api = ApiClient.getService().clearProductHistory(AppSettings.getUserId())
            it.execute(api, ClearHistoryCallback(this@StoreSearchHistoryPresenter, context, true))
        }
    }

    fun loadSearchHistory() {
        model?.let {
            val api = ApiClient.getService().getSearchHistory(AppSettings.getUserId())
            it.execute(api, StoreSearchHistoryCallback(this@StoreSearchHistoryPresenter))
        }
    }

    interface StoreSearchView {
        fun showSearchHistory(histroyBean: StoreSearchHistroyBean)
        fun showHistoryError(msg: String)
        fun showClearSuccess()
        fun showClearError(msg: String)
    }
}
