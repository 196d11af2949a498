/*
 * Relays a row click to the adapter's itemClickListener with the position and bean captured at
 * construction, then reports it to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuItemClickListener(private val adapter: TaxiuAdapter,
                                      private val position: Int,
                                      private val bean: TaxiuBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Reporting runs after the callback, so a callback that throws skips the analytics event.
        adapter.itemClickListener.onItemClick(position, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
