/*
 * Finishes a cart removal for CartPresenter. It keeps the position and product given at creation,
 * so on code 0 the view learns which row went; otherwise the server msg goes to onRemoveError.
 */
package com.garlaren.taxiu.presenter.health

import android.content.Context
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.CartProductBean

class CartRemoveObserver(private val presenter: CartPresenter, private val position: Int, private val cartProduct: CartProductBean,
                         context: Context?, showLoading: Boolean)
    : ApiSubscriber<BaseResult<String>>(context, showLoading) {
    override fun onSuccess(result: BaseResult<String>) {
        if (result.code == 0) {
            presenter.view?.onCartProductRemoved(position, cartProduct)
        } else {
            presenter.view?.onRemoveError(result.msg)
        }
    }
}
