/*
 * Sends a tap on an order item to the adapter listener's onItemClick with the captured order, then
 * logs the click with the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderListItemClickListener(
    private val adapter: OrderListAdapter,
    private val bean: OrderBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
