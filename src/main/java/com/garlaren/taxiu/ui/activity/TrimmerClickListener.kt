/*
 * On tap, passes the confirm action to the VideoTrimmerView with id trimmer_view in
 * VideoTrimmerActivity, then records the click for analytics. The activity's layout must contain
 * that view, or the lookup fails.
 */
package com.garlaren.taxiu.ui.activity

import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.VideoTrimmerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TrimmerClickListener(private val activity: VideoTrimmerActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.findViewById<VideoTrimmerView>(R.id.trimmer_view).onConfirmClicked()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
