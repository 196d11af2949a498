/*
 * Reports a tap on a video detail view to the adapter's itemClick with the row position, tapped
 * view id and item captured at creation, then logs the tap for analytics.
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
class VideoDetailCellClickListener(
    private val adapter: TaxiuVideoDetailAdapter,
    private val position: Int,
    private val taxiu: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The position is the value given at construction and is not read again from the list at
        // click time.
        adapter.itemClick.invoke(position, v.id, taxiu)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
