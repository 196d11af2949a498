/*
 * Toggles a cart item's checked flag on click and copies it onto the row's cb_product checkbox. It
 * then tells cartCallback that the cart changed, so that listeners see the new flag.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.CheckBox
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.CartProductBean

internal class CartCheckClickListener(private val adapter: CartAdapter, private val cartProduct: CartProductBean, private val viewHolder: CartAdapter.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        cartProduct.isChecked = !cartProduct.isChecked
        viewHolder.itemView.findViewById<CheckBox>(R.id.cb_product).isChecked = cartProduct.isChecked
        adapter.cartCallback.onCartChanged()
    }
}
