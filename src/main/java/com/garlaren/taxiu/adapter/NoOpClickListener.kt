/*
 * One shared instance serves every view that needs a click handler with no app behavior beyond the
 * analytics event.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

// Only records the click for analytics.
internal object NoOpClickListener : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
