/*
 * Routes the reply to a delete request to the view's delete callbacks, using whatever
 * view the presenter holds when the reply arrives. If that view is null, the
 * reply is dropped.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class DeleteOrderCallback(private val presenter: OrderActionPresenter<*>, context: Context, isShowLoading: Boolean) : ApiSubscriber<BaseResult<OrderDetailBean>>(context, isShowLoading) {
    /**
     * Any transport failure becomes onDeleteError with a fixed message, and the throwable is not
     * used.
     */
    override fun onError(e: Throwable?) {
        presenter.view?.onDeleteError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onDeleteSuccess()
        } else {
            presenter.view?.onDeleteError(result.msg)
        }
    }
}
