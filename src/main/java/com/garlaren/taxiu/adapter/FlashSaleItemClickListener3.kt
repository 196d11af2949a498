/*
 * Handles a tap on a flash sale item by calling the adapter's clickListener with action code 3 and
 * the bound product, then reports the click to Sensors Data tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FlashSaleItemClickListener3(private val adapter: FlashSaleAdapter, private val bean: FlashSaleProductBean) :
        View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClickListener(3, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
