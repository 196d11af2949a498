/*
 * Shares the current topic detail when clicked, provided the adapter's context is a
 * TopicDetailActivity. The activity builds share parameters from the adapter's detail data and
 * shares them with argument 1. Sensors Data tracking follows in every case.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Listener for the TopicDetailAdapter to interact with the parent Activity.
 * Hands the adapter's detail data to the parent TopicDetailActivity.
 * @param adapter the source adapter
 */
internal class TopicDetailClickListener(private val adapter: TopicDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val context = adapter.context
        // With any other host context the click does nothing except the tracking call below.
        if (context is TopicDetailActivity) {
            context.createShareParams(adapter.detailData).onShareClick(1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
