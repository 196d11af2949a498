/*
 * Forwards a tap on an order row to the adapter's listener.onItemClick with the order bean
 * captured at construction, then reports the click to Sensors Data tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderItemClickListener internal constructor(private val adapter: OrderListAdapter, private val bean: OrderBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.listener.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
