/*
 * A single stateless instance that reacts to a tap only by reporting it to analytics, so one
 * object can be set on any number of views.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener that does nothing except report the click for tracking.
 */
object EmptyClickListener2 : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
