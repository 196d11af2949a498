/*
 * Turns the reply to an order-detail request into onLoadSuccess for code 0 or onLoadError with msg
 * for any other code. It looks up the view on the presenter at reply time, and the OrderDetailBean
 * in data is not passed on.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class LoadOrderCallback(private val presenter: OrderActionPresenter<*>, context: Context, isShowLoading: Boolean) : ApiSubscriber<BaseResult<OrderDetailBean>>(context, isShowLoading) {
    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onLoadSuccess()
        } else {
            presenter.view?.onLoadError(result.msg)
        }
    }
}
