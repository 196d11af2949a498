/*
 * What a cart list row asks of the screen that holds it: a changed check or quantity, a long press
 * on a line, saving a new quantity (the callback answers whether the server took it) and opening a
 * recommended product.
 */
package com.garlaren.taxiu.utils

import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.bean.ProductBean

interface CartManager {
    fun onCartChanged()

    fun onItemLongClick(position: Int, cartProduct: CartProductBean)

    fun updateCartNum(cartId: Int, num: Int, callback: (success: Boolean) -> Unit)

    fun onProductClick(product: ProductBean)
}
