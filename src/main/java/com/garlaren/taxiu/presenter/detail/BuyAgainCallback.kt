/*
 * Reply to "buy again": on code 0 the order's products are back in the cart and the view offers to
 * go there; any other code, or a failed request, goes to onAddCartError.
 */
package com.garlaren.taxiu.presenter.detail

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderDetailBean

class BuyAgainCallback(private val presenter: OrderDetailPresenter, context: Context, isShowLoading: Boolean) : ApiSubscriber<BaseResult<OrderDetailBean>>(context, isShowLoading) {
    override fun onError(e: Throwable?) {
        presenter.view?.onAddCartError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<OrderDetailBean>) {
        if (result.code == 0) {
            presenter.view?.onAddCartSuccess()
        } else {
            presenter.view?.onAddCartError(result.msg)
        }
    }
}
