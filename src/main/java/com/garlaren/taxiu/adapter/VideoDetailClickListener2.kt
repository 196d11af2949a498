/*
 * Forwards a tap on any child of a video detail row to the adapter's itemClick, together with the
 * row position and item fixed at construction, then logs the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a video detail view; passes position, clicked view id
 * and item to the adapter's itemClick callback.
 */
class VideoDetailClickListener2(
    private val adapter: TaxiuVideoDetailAdapter,
    private val position: Int,
    private val bean: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Passing v.id lets one callback tell which child view was tapped.
        adapter.itemClick.invoke(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
