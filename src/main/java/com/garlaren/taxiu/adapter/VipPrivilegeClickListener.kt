/*
 * Forwards a tap on a VIP privilege row to the adapter's itemClick with the row position and bean
 * fixed at construction, then reports the click to Sensors Data tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.VipPrivilegeBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class VipPrivilegeClickListener internal constructor(private val adapter: VipPrivilegeAdapter, private val position: Int, private val bean: VipPrivilegeBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClickListener(position, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }


}
