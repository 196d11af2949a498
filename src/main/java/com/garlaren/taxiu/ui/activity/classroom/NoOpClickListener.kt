/*
 * Shared singleton click listener that does nothing of its own and only reports the click to the
 * analytics tracker.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object NoOpClickListener: View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
