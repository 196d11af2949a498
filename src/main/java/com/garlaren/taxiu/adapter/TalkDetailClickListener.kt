/*
 * Shares the current talk detail when clicked, provided the adapter's context is a
 * TalkDetailActivity. The activity builds share parameters from the adapter's detail data and
 * shares them with argument 1. Sensors Data tracking follows either way.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Listener for the TalkDetailAdapter to interact with the parent Activity.
 * Hands the adapter's detail data to the parent TalkDetailActivity.
 * @param adapter source adapter
 */
internal class TalkDetailClickListener(private val adapter: TalkDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val context = adapter.context
        // With any other host context the click does nothing except the tracking call below.
        if (context is TalkDetailActivity) {
            context.getShareContent(adapter.detailData).onShareClick(1)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
