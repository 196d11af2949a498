/*
 * Opens the detail screen for a store product, passing its PRODUCT_ID and FORM_ID; a null view is
 * accepted because the view is never read.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity

internal class ProductClickListener3(
        private val adapter: StoreAdapter,
        private val productBean: ProductBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ProductDetailActivity.launcher.start(adapter.context as Activity, productBean.PRODUCT_ID, productBean.FORM_ID)
    }
}
