/*
 * Forwards a tap on an order row to the adapter's listener through onItemClick with the bound
 * order, then records the click with Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderClickListener(val adapter: OrderListAdapter, val bean: OrderBean) :View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.listener.onItemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
