/*
 * Opens the product detail screen for one ProductBean, passing its PRODUCT_ID and FORM_ID.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity

internal class StoreSpecialProductClickListener(private val adapter: StoreSpecialAdapter, private val product: ProductBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The adapter's context must be an Activity, or this cast throws a ClassCastException.
        ProductDetailActivity.launch(adapter.context as Activity, product.PRODUCT_ID, product.FORM_ID)
    }
}
