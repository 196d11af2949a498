/*
 * Forwards the product bound at construction to PackageProductAdapter's itemClick callback when
 * its view is tapped, then reports the tap to the analytics helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a product in PackageProductAdapter; passes the product
 * to the adapter's itemClick callback.
 */
class PackageProductClickListener(
    private val adapter: PackageProductAdapter,
    private val product: ProductBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the product reaches the callback; neither the position nor the view id is passed.
        adapter.itemClick.invoke(product)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
