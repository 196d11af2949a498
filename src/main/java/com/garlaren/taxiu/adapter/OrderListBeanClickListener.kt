/*
 * Routes a tap on an order row to the adapter listener's onItemClick with the captured order, then
 * records the click through the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderListBeanClickListener(
    private val adapter: OrderListAdapter,
    private val bean: OrderBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.listener.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
