/*
 * Reports a tapped video row to the adapter's itemClick lambda, passing both its adapter position
 * and its VideoInfo.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.VideoInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class VideoClickListener(private val videoAdapter: VideoAdapter,
                         private val position: Int,
                         private val videoInfo: VideoInfo) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The position is the one captured when the row was bound, not re-read at click time.
        videoAdapter.itemClick.invoke(position, videoInfo)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
