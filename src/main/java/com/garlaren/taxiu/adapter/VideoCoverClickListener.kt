/*
 * Selects a video cover frame when its thumbnail is tapped, redraws the affected cells and hands
 * the frame's bitmap to the adapter's listener.
 */
package com.garlaren.taxiu.adapter

import android.graphics.Bitmap
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class VideoCoverClickListener(private val videoCoverAdapter: VideoCoverAdapter,
                              private val position: Int, private val bitmap: Bitmap) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val preSelected = videoCoverAdapter.selectedPosition
        videoCoverAdapter.selectedPosition = position
        // A negative selectedPosition means nothing was selected, so only a real earlier cell is
        // refreshed. For example, moving from cover 1 to cover 3 refreshes cells 1 and 3.
        if (preSelected >= 0) {
            videoCoverAdapter.notifyItemChanged(preSelected)
        }
        videoCoverAdapter.notifyItemChanged(videoCoverAdapter.selectedPosition)
        // The listener is called after both cells are marked for refresh.
        videoCoverAdapter.listener.onCoverSelected(bitmap)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
