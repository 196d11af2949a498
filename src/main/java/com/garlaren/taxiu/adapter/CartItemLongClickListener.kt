/*
 * A long-press listener that hands the row position and its CartProductBean to
 * cartCallback.onItemLongClick.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CartProductBean

internal class CartItemLongClickListener(private val adapter: CartAdapter, private val position: Int,
                                        private val cartProduct: CartProductBean) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.cartCallback.onItemLongClick(position, cartProduct)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }

}
