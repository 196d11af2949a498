/*
 * Forwards a tap on a new-product row to the adapter's itemClick lambda with the product bound to
 * that row.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NewProductClickListener(private val newProductAdapter: NewProductAdapter,
                               private val product: ProductBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        newProductAdapter.itemClick.invoke(product)
        // The Sensors Data call runs after the lambda returns and records the tapped view.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
