/*
 * Forwards a click on a LogisticsItemAdapter row to the adapter's itemClick with the product
 * captured at construction, then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Listener for LogisticsItemAdapter items.
 * @param adapter source adapter
 * @param bean product passed to the item click
 */
internal class LogisticsItemClickListener(private val adapter: LogisticsItemAdapter, private val bean: ProductBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Tracking follows the callback and runs only if itemClick returns normally.
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
