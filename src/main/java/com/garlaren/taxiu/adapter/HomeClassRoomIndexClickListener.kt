/*
 * Opens the classroom index screen from a home list row and then reports the tap to the analytics
 * helper.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomIndexActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in HomeAdapter that opens the classroom index screen.
 */
class HomeClassRoomIndexClickListener(
    private val adapter: HomeAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The cast needs the adapter to have been built with an Activity context, and the launcher
        // receives that Activity.
        ClassRoomIndexActivity.start(adapter.context as Activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
