/*
 * Opens the product detail screen for the product bound to a VIP list item, passing its PRODUCT_ID
 * and FORM_ID, then records the click with Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductClickListener2(private val adapter: VipAdapter, private val product: ProductBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The adapter's context must be an Activity, or this cast throws.
        ProductDetailActivity.launch(adapter.context as Activity, product.PRODUCT_ID, product.FORM_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
