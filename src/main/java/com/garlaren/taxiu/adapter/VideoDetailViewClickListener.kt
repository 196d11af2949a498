/*
 * Connects a tap on one video detail view to TaxiuVideoDetailAdapter's itemClick. It passes the
 * position and item from construction plus the tapped view's id, and then reports the tap for
 * analytics.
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
class VideoDetailViewClickListener(
    private val adapter: TaxiuVideoDetailAdapter,
    private val position: Int,
    private val bean: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // One listener class can serve several child views because v.id identifies the one tapped.
        adapter.itemClick.invoke(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
