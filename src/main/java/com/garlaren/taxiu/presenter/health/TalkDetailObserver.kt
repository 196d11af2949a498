/*
 * Feeds a talk detail response into TalkView: the data on code 0, the server msg otherwise.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TalkDetailBean

/**
 * 用于加载详情
 */
class TalkDetailObserver(private val presenter: TalkPresenter) : ApiSubscriber<BaseResult<TalkDetailBean>>() {
    /**
     * Errors raised instead of a returned code also end in onDetailError, with fixed text, so the
     * view keeps one error path.
     */
    override fun onError(e: Throwable?) {
        presenter.view?.onDetailError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<TalkDetailBean>) {
        if (result.code == 0) {
            presenter.view?.showTalkDetail(result.data)
        } else {
            presenter.view?.onDetailError(result.msg)
        }
    }
}
