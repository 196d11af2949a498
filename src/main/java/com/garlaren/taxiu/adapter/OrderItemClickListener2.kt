/*
 * Passes a click on an order view to the adapter's itemClick.onOrderClick with the bound
 * OrderBean. It then records the view click through the Sensors Data auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderItemClickListener2(private val adapter: OrderListAdapter,private val bean: OrderBean) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.listener.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
