/*
 * Forwards a click on a flash-sale product to the adapter's itemClickListener, always passing 2 as
 * the first argument along with the product. It then records the view click with
 * SensorsDataAutoTrackHelper.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.FlashSaleProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FlashSaleItemClickListener2(
    private val adapter: FlashSaleAdapter,
    private val product: FlashSaleProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClickListener(2, product)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
