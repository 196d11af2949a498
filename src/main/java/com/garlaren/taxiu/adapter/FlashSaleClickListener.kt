/*
 * Sends a tapped flash-sale item to the adapter's itemClickListener and then reports the click to
 * Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FlashSaleClickListener(private val flashSaleAdapter: FlashSaleAdapter,
                             private val product: FlashSaleProductBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The first argument is always 0, whatever the row's position.
        flashSaleAdapter.itemClickListener.invoke(0, product)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
