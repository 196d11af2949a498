/*
 * Forwards a click on a ProductAdapter row to the adapter's itemClick with the product captured at
 * construction, then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Listener for ProductAdapter items.
 * @param adapter source adapter
 * @param bean product passed to the item click
 */
internal class ProductClickListener(private val adapter: ProductAdapter, private val bean: ProductBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Tracking runs after this call, so the click is recorded only if itemClick returns
        // without throwing.
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
