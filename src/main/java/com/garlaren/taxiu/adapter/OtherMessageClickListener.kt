/*
 * Delivers the message bound at construction to OtherMessageAdapter's itemClick callback when its
 * row is tapped, and then reports the tap to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.MessageBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a message in OtherMessageAdapter; passes the message to
 * the adapter's itemClick callback.
 */
class OtherMessageClickListener(
    private val adapter: OtherMessageAdapter,
    private val message: MessageBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The callback is called directly with no null check, so itemClick must be set before
        // clicks arrive.
        adapter.itemClick.invoke(message)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
