/*
 * Loads and collects topics for TopicView through the ObservableRequest model created in onInit,
 * with results routed by TopicDetailSubscriber and TopicTaxiuDetailSubscriber.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.TopicDetailBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class TopicPresenter : BasePresenter<TopicPresenter.TopicView, ObservableRequest>(){



    /**
     * 话题对应的view接口
     */
    interface TopicView {
        fun showTopicDetail(topic: TopicDetailBean)
        fun onInfoError(msg: String)

        fun onCollectSuccess()
        fun onCollectError(msg: String)

    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 话题详情
     */
    fun loadTopic(topicId: Int) {
        // Uses getUserId rather than getLoginUserId and has no requireLogin gate, so the request
        // is sent whatever the login state.
        model?.execute(ApiClient.getService().getTopicDetail(AppSettings.getUserId(), topicId), TopicDetailSubscriber(this))
    }

    /**
     * 收藏话题
     */
    fun collectTopic(topicId: String) {
        // Collect proceeds only when requireLogin() returns true.
        if (AppSettings.requireLogin()) {
            model?.execute(ApiClient.getService().collectTaxiu(AppSettings.getLoginUserId(), "4", topicId), TopicTaxiuDetailSubscriber(this, context, true))
        }
    }
}
