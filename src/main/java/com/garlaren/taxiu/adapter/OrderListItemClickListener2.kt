/*
 * Sends the order bound at construction to OrderListAdapter's itemClick handler when its row is
 * tapped, then logs the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for an order in OrderListAdapter; passes the order to the
 * adapter's itemClick listener.
 */
class OrderListItemClickListener2(
    private val adapter: OrderListAdapter,
    private val order: OrderBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Unlike the lambda callbacks of the other adapters, itemClick here is an object with an
        // onOrderClick method.
        adapter.listener.onItemClick(order)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
