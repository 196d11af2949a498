/*
 * Opens the product detail screen for a cart item on click, using the item's PRODUCT_ID and
 * FORM_ID with the adapter's context.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity

internal class CartProductDetailClickListener(private val adapter: CartAdapter, private val cartProduct: CartProductBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        ProductDetailActivity.launch(adapter.context, cartProduct.PRODUCT_ID, cartProduct.FORM_ID)
    }
}
