/*
 * Forwards a click on a picture to the adapter's itemClick callback with the adapter's whole
 * picture list and this item's position, then records the click for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MediaPictureClickListener(
        private val adapter: MediaPictureAdapter,
        private val position: Int) : View.OnClickListener {


    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick?.invoke(adapter.pictures!!, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
