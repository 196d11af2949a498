/*
 * Sends cart edits through the ObservableRequest model created in onInit. Quantity changes answer
 * a plain Boolean callback through BoolCallbackObserver, while removals report back to CartView
 * with the list position, so the screen can drop the right row.
 */
package com.garlaren.taxiu.presenter.health

import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.media.ObservableRequest
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.BasePresenter

class CartPresenter : BasePresenter<CartPresenter.CartView, ObservableRequest>() {

    /**
     * 购物车对应的view接口
     */
    interface CartView {
        fun onCartProductRemoved(position: Int, product: CartProductBean)

        fun onRemoveError(msg: String)
    }

    override fun onInit() {
        model = ObservableRequest()
    }

    /**
     * 更改购物车数量
     */
    fun changeCartNum(cartId: Int, num: Int, callback: (success: Boolean) -> Unit) {
        model?.execute(ApiClient.getService().updateCartNum(AppSettings.getUserId(), num, cartId), BoolCallbackObserver(callback))
    }

    /**
     * 移除购物车商品
     */
    fun removeCartProduct(position: Int, cartProductBean: CartProductBean) {
        // The position and bean travel inside the observer, so that onCartProductRemoved can name
        // exactly which row was removed.
        model?.execute(ApiClient.getService().deleteCartItem(AppSettings.getUserId(), cartProductBean.CART_ID), CartRemoveObserver(this, position, cartProductBean, context, true))
    }

}
