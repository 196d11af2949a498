/*
 * Routes the reply to a pay request to onPaySuccess or onPayError, using the view the presenter
 * holds at reply time. No onError override exists here, so transport failures stay with
 * ApiSubscriber.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class PayOrderCallback(private val presenter: OrderActionPresenter<*>, context: Context, isShowLoading: Boolean) : ApiSubscriber<BaseResult<OrderDetailBean>>(context, isShowLoading) {
    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        // Only code 0 counts as success; any other code passes the server's msg to onPayError.
        if (result.code == 0) {
            (presenter.view as? OrderActionPresenter.OrderActionView)?.onPaySuccess()
        } else {
            (presenter.view as? OrderActionPresenter.OrderActionView)?.onPayError(result.msg)
        }
    }
}
