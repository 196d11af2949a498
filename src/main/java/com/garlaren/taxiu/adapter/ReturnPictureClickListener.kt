/*
 * On a tap, passes the adapter's pictures list and this listener's fixed position to the adapter's
 * itemClickListener, then records the click with SensorsDataAutoTrackHelper.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReturnPictureClickListener(
        private val adapter: ReturnPictureAdapter,
        private val position: Int
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // pictures is read from the adapter at click time, not when the listener is created.
        adapter.itemClick?.invoke(adapter.pictures!!, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
