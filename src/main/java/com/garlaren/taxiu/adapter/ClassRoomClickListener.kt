/*
 * Hands the bound ClassRoomBean to the ClassRoomAdapter item-click callback when its view is
 * clicked, then records the click with Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ClassRoomBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ClassRoomClickListener(
    private val adapter: ClassRoomAdapter,
    private val bean: ClassRoomBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.getItemClick().invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
