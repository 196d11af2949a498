/*
 * Handles quantity changes from a cart row's CartOperationView. It rejects increases above the
 * product's purchase limit. Otherwise it disables the control and asks the adapter's cartCallback
 * to save the new count. When the callback answers, it re-enables the control and either updates
 * the item's count and subtotal or restores the previous count.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.widget.CartOperationView

class CartNumChangeHandler(private val adapter: CartAdapter, private val cartProduct: CartProductBean, private val viewHolder: CartAdapter.ViewHolder) : CartOperationView.CartNumChangeListener {
    override fun onNumChange(lastNum: Int, newNum: Int, type: String) {
        // A LIMIT_BUY of zero or less turns the limit off, and only changes of type "2" are
        // checked against it.
        val limitNum = cartProduct.PRODUCT.LIMIT_BUY
        // Increasing past the per-user purchase limit is rejected
        if ("2" == type && limitNum > 0 && newNum > limitNum) {
            viewHolder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setNum(lastNum)
            ToastHelper.getInstance().showToast(GlobalApplication.getContext(), "每人限购" + limitNum + "件哦~")
            return
        }
        // The control stays disabled until updateCartNum calls back, whether that call succeeds or
        // fails.
        viewHolder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setEnable(false)
        adapter.cartCallback.updateCartNum(cartProduct.CART_ID, newNum) {
            viewHolder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setEnable(true)
            if (it) {
                cartProduct.NUM = newNum
                // The subtotal is recomputed from the current price, so a price of "12.5" with 3
                // items gives "37.5".
                cartProduct.SUB_TOTAL = (cartProduct.PRODUCT.CURRENT_PRICE.toDouble() * cartProduct.NUM).toString()
                adapter.cartCallback.onCartChanged()
            } else {
                viewHolder.itemView.findViewById<CartOperationView>(R.id.cart_operation_view).setNum(lastNum)
            }
        }
    }

}
