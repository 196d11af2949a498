/*
 * Forwards a click on a video item to the adapter's itemClick callback with that item's
 * VideoShowBean and position, then reports the click to Sensors Data analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.VideoShowBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MediaVideoClickListener(
        private val adapter: MediaVideoAdapter,
        private val bean: VideoShowBean,
        private val position: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick?.invoke(bean, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
