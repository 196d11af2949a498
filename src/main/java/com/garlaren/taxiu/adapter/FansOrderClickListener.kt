/*
 * Forwards a tap on a fans-order row to the adapter's itemClick handler with that row's bean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FansOrderBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FansOrderClickListener(private val fansOrderAdapter: FansOrderListAdapter,
                              private val fansOrderBean: FansOrderBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        fansOrderAdapter.itemClick.onItemClick(fansOrderBean)
        // The click is reported to Sensors Data after the handler runs, so it is tracked even when
        // the handler itself opens a new screen.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
