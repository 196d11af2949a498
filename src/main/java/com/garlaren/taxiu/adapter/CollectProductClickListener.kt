/*
 * When a collected product view is clicked, passes the bound ProductBean to
 * CollectProductAdapter's item-click callback, then records the click with Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CollectProductClickListener(
    private val adapter: CollectProductAdapter,
    private val product: ProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(product)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
