/*
 * Forwards a click to the adapter's itemClick with the stored position and bean plus the id of the
 * clicked view, so the callback can tell which view was tapped. It then records the click with
 * SensorsDataAutoTrackHelper.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TaxiuPictureDetailClickListener(
        private val adapter: TaxiuPictureDetailAdapter,
        private val position: Int,
        private val bean: TaxiuDetailBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
