/*
 * Turns the group order detail response into view calls: code 0 shows the returned data, any other
 * code shows the server's message, and a failed request shows a fixed connection-error text.
 */
package com.garlaren.taxiu.presenter.detail

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.GroupOrderDetailBean

class GroupOrderDetailCallback(private val presenter: GroupOrderDetailPresenter) : ApiSubscriber<BaseResult<GroupOrderDetailBean>>() {
    override fun onError(e: Throwable?) {
        presenter.view?.showError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<GroupOrderDetailBean>) {
        if (result.code == 0) {
            presenter.view?.showGroupOrderDetail(result.data)
        } else {
            presenter.view?.showError(result.msg)
        }
    }
}
