/*
 * Click handler on the classroom detail screen that asks its presenter to collect the current
 * classroom, passing the id as a string.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClassRoomPresenterClickListener(private val activity: ClassRoomDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The safe call skips the request when the presenter is null, but the click is still
        // tracked.
        activity.presenter?.collectClassroom("${activity.classRoomId}")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
