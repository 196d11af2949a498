/*
 * Reports the order detail request: code 0 shows the detail, while both a server error code and a
 * failed request go to onLoadError, the latter with a fixed connection-failure text instead
 * of a server message.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class OrderDetailCallback(private val presenter: OrderDetailPresenter) : ApiSubscriber<BaseResult<OrderDetailBean>>() {
    override fun onError(e: Throwable?) {
        presenter.view?.onLoadError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        if (result.code == 0) {
            presenter.view?.showOrderDetail(result.data)
        } else {
            presenter.view?.onLoadError(result.msg)
        }
    }
}
