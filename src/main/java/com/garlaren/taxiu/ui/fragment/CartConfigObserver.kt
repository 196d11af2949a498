/*
 * Handles the cart query response for the cart fragment, feeding products and config into it on
 * success and showing an error message on failure or a network error.
 */
package com.garlaren.taxiu.ui.fragment

import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.bean.CartConfigBean
import com.garlaren.taxiu.bean.CartProductBean

class CartConfigObserver(
    private val cartFragment: CartFragment, private val refresh: Boolean
) : ApiSubscriber<CartConfigBean>() {
    override fun onError(e: Throwable?) {
        cartFragment.showLoadError("连接服务器失败")
    }

    override fun onSuccess(result: CartConfigBean) {
        // Both 0 and 10000 count as success, and a null data list becomes an empty one.
        if ((result.code == 0 || result.code == 10000)) {
            val products = result.data ?: arrayListOf<CartProductBean>()
            cartFragment.setCartProducts(ArrayList(products))
            cartFragment.setDoubleElevenConfig(result.configDoubleEleven)
            cartFragment.onCartLoaded(refresh)
        } else {
            cartFragment.showLoadError(result.msg)
        }
    }
}
