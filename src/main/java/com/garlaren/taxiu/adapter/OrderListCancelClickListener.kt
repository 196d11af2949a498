/*
 * Calls onCancel on the order adapter's listener with the captured order when tapped, then logs
 * the click through the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.OrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderListCancelClickListener(
    private val adapter: OrderListAdapter,
    private val bean: OrderBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.listener.onCancel(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
