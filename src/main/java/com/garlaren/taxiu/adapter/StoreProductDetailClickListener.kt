/*
 * Opens the product detail screen for the product bound at construction from a store category
 * list, then logs the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a product in StoreCategoryAdapter that opens the
 * product detail screen.
 */
class StoreProductDetailClickListener(
    private val adapter: StoreCategoryAdapter,
    private val product: ProductBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // PRODUCT_ID and FORM_ID are both read at click time and passed to the launcher, and the
        // adapter context must be an Activity for the cast.
        ProductDetailActivity.launcher.start(
            adapter.context as Activity,
            product.PRODUCT_ID,
            product.FORM_ID
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
