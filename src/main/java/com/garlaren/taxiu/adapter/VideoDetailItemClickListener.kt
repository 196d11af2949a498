/*
 * Binds a row position and its TaxiuDetailBean to a click on a video detail view. On a tap it
 * forwards both, with the tapped view's id, to the adapter and then logs the tap.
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
class VideoDetailItemClickListener(
    private val adapter: TaxiuVideoDetailAdapter,
    private val position: Int,
    private val taxiu: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The view id lets the adapter's single callback branch on which control was tapped.
        adapter.itemClick.invoke(position, v.id, taxiu)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
