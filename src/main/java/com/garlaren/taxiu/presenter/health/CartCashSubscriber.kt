/*
 * Delivers the cart cash quote to CartPaymentPresenter's view. Code 0 shows the CartCashBean, any
 * other code shows the server msg, and any stream error shows one fixed message.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CartCashBean

class CartCashSubscriber(private val presenter: CartPaymentPresenter) : ApiSubscriber<BaseResult<CartCashBean>>() {

    override fun onError(e: Throwable?) {
        presenter.view?.showCartError("连接服务器失败")
    }

    override fun onSuccess(result: BaseResult<CartCashBean>) {
        if (result.code == 0) {
            presenter.view?.showCartCash(result.data)
        } else {
            presenter.view?.showCartError(result.msg)
        }
    }

}
