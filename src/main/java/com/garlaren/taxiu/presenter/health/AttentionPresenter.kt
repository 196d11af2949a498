/*
 * Handles follow and collect actions on a positional list for AttentionView, sending each request
 * through the ObservableRequest model built in onInit. The position travels inside each observer,
 * so the view's success callback can update the matching item.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.PraisePresenter

open class AttentionPresenter : PraisePresenter<AttentionPresenter.AttentionView>(){


    /**
     * 关注对应的view接口
     */
    interface AttentionView : PraisePresenter.BaseAttentionView {
        fun onCollectSuccess(position: Int)
        fun onCollectError(msg: String)

        fun onFollowSuccess(position: Int, followId: Int)
        fun onFollowError(msg: String)

    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 关注
     */
    fun followAttention(position: Int, ATTEN_ID: String) {
        // Uses getLoginUserId directly, with no requireLogin check before the request.
        model?.execute(ApiClient.getService().attendUser(ATTEN_ID, AppSettings.getLoginUserId()), AttentionFollowObserver(this, position, context, true))
    }

    /**
     * 收藏
     */
    fun collectTaxiu(position: Int, taxiuId: String) {
        model?.execute(ApiClient.getService().collectTaxiu(AppSettings.getLoginUserId(), "2", taxiuId), AttentionCollectObserver(this, position, context, true))
    }

}
