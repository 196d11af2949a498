/*
 * Click handler that forwards a tapped order to the adapter's order listener, then reports the
 * click to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderClickListener2(private val adapter: OrderListAdapter, private val order: OrderBean) :
        View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The order action runs first, and the analytics call follows once it returns.
        adapter.listener.onOrderAction(order)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
