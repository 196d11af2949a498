/*
 * Passes a tap on a video detail row view to the adapter's itemClick with the row position and
 * item captured at creation and the tapped view's id, and then logs it.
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
class VideoDetailRowClickListener(
    private val adapter: TaxiuVideoDetailAdapter,
    private val position: Int,
    private val taxiu: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The arguments go in the order position, view id, item, the same as in the other video
        // detail listeners.
        adapter.itemClick.invoke(position, v.id, taxiu)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
