/*
 * Handles a click on a CommonProblemAdapter row by asking the adapter to toggle the expanded state
 * of one position, then reports the click to Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Item click listener for CommonProblemAdapter.
 * @param adapter source adapter
 * @param position item position
 */
internal class ProblemClickListener(private val adapter: CommonProblemAdapter, private val position: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The position is fixed when the listener is built, so the toggle always targets that
        // index even if the list shifts later.
        adapter.toggleExpanded(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
