/*
 * Routes the reply to a confirm-receipt request to the view's confirm callbacks, using whatever
 * view the presenter holds when the reply arrives. If that view is null or not an OrderActionView,
 * the reply is dropped.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class ConfirmOrderCallback(private val presenter: OrderActionPresenter<*>, context: Context, isShowLoading: Boolean) : ApiSubscriber<BaseResult<OrderDetailBean>>(context, isShowLoading) {
    /**
     * Any transport failure becomes onConfirmError with a fixed message, and the throwable is not
     * used.
     */
    override fun onError(e: Throwable?) {
        (presenter.view as? OrderActionPresenter.OrderActionView)?.onConfirmError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        if (result.code == 0) {
            (presenter.view as? OrderActionPresenter.OrderActionView)?.onConfirmSuccess()
        } else {
            (presenter.view as? OrderActionPresenter.OrderActionView)?.onConfirmError(result.msg)
        }
    }
}
