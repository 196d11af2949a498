/*
 * Routes a topic-detail response to TopicPresenter's view. Code 0 shows the detail bean, and any
 * other code shows the server's msg.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TopicDetailBean

class TopicDetailSubscriber(private val presenter: TopicPresenter) : ApiSubscriber<BaseResult<TopicDetailBean>>() {

    /**
     * Every stream error becomes the same fixed message, and the Throwable is never inspected.
     */
    override fun onError(e: Throwable?) {
        presenter.view?.onInfoError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<TopicDetailBean>) {
        if (result.code == 0) {
            presenter.view?.showTopicDetail(result.data)
        } else {
            presenter.view?.onInfoError(result.msg)
        }
    }

}
