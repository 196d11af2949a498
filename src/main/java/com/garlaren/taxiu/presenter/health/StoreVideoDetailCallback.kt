/*
 * Shows the video detail from the response data on code 0, or the server message otherwise,
 * through the presenter's view.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreVideoDetailBean

class StoreVideoDetailCallback(private val mPresenter: StoreVideoPresenter) : ApiSubscriber<BaseResult<StoreVideoDetailBean>>() {
    /**
     * A failed connection shows a fixed message rather than the exception's text.
     */
    override fun onError(e: Throwable?) {
        mPresenter.view?.showVideoError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<StoreVideoDetailBean>) {
        if (result.code == 0) {
            mPresenter.view?.showStoreVideoDetail(result.data)
        } else {
            mPresenter.view?.showVideoError(result.msg)
        }
    }
}
