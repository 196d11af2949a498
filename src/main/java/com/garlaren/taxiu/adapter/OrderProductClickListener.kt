/*
 * Delivers the product bound at construction to OrderProductAdapter's itemClick callback when its
 * view is tapped, then records the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a product in OrderProductAdapter; passes the product to
 * the adapter's itemClick callback.
 */
class OrderProductClickListener(
    private val adapter: OrderProductAdapter,
    private val product: ProductBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The callback receives only the product, not its position.
        adapter.itemClick.invoke(product)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
