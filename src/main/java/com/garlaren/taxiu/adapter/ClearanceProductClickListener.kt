/*
 * Passes the bound ProductBean to the ClearanceProductAdapter item-click callback when the item
 * view is clicked, and then reports the click to Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ClearanceProductClickListener(
    private val adapter: ClearanceProductAdapter,
    private val product: ProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.getItemClick().invoke(product)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
