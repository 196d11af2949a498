/*
 * Opens the detail screen for one classroom shown in the home list and then logs the tap. The
 * classroom wrapper is fixed when the listener is created.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.HomeBean
import com.garlaren.taxiu.ui.activity.classroom.ClassRoomDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in HomeAdapter that opens the detail screen of a classroom.
 */
class HomeClassRoomDetailClickListener(
    private val adapter: HomeAdapter,
    private val classRoom: HomeBean.IndexClassRoomBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The id comes from the classRoom wrapped inside the IndexClassRoomBean, and the adapter
        // context is cast to Activity for the launcher.
        ClassRoomDetailActivity.launcher.start(
            adapter.context as Activity,
            classRoom.classRoom.CLASS_ROOM_ID
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
