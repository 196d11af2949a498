/*
 * Requests a store video's detail by id for the current user and sends the result to
 * StoreVideoView through StoreVideoDetailCallback. If onInit has not set the model,
 * loadStoreVideoDetail does nothing.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.bean.StoreVideoDetailBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class StoreVideoPresenter : BasePresenter<StoreVideoPresenter.StoreVideoView, ObservableRequest>() {
    override fun onInit() {
        model = ObservableRequest()
    }

    fun loadStoreVideoDetail(videoId: String) {
        model?.let {
            val api = ApiClient.getService().getStoreVideoDetail(videoId, AppSettings.getUserId())
            it.execute(api, StoreVideoDetailCallback(this))
        }
    }

    interface StoreVideoView {
        fun showStoreVideoDetail(videoDetailBean: StoreVideoDetailBean)
        fun showVideoError(msg: String)
    }
}
