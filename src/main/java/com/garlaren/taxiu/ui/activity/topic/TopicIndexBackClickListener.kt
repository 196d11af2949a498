/*
 * Closes the topic index screen when its back control is tapped, then reports the click to the
 * analytics tracker.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicIndexBackClickListener(private val activity: TopicIndexActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
