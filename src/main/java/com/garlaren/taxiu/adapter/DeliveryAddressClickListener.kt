/*
 * Forwards a row click to DeliveryAddressAdapter's itemClick with the address at the stored
 * position, then reports the click to the Sensors analytics helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DeliveryAddressClickListener internal constructor(private val adapter: DeliveryAddressAdapter, private val position: Int) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(adapter.data[position])
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
