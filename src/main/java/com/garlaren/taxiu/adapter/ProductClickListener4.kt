/*
 * Reports a cart product click to the adapter's cartCallback, looking up adapter.items at the
 * stored position only when clicked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean

class ProductClickListener4(val adapter: CartAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The entry at position must be a ProductBean for this cast to succeed.
        adapter.cartCallback.onProductClick(adapter.items!![position] as ProductBean)
    }
}
