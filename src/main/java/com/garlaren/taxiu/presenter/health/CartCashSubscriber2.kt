/*
 * Forwards the result of a cart cash request to a CartPaymentPresenter's view: code 0 delivers the
 * returned data, and any other code or a failed request shows an error text.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CartCashBean

internal class CartCashSubscriber2(private val presenter: CartPaymentPresenter) : ApiSubscriber<BaseResult<CartCashBean>>() {

    override fun onError(e: Throwable?) {
        // The view may be detached by the time the reply arrives, so every callback checks for
        // null before using it.
        if (presenter.view != null)
            presenter.view!!.showCartError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<CartCashBean>) {
        if (result.code == 0) {
            if (presenter.view != null)
                presenter.view!!.showCartCash(result.data)
        } else {
            if (presenter.view != null)
                presenter.view!!.showCartError(result.msg)
        }
    }
}
