/*
 * If the adapter's context is a TopicDetailActivity, calls createShareParams with the adapter's
 * detailData and then selectTab(0) on what it returns; with any other context the click is only
 * tracked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicDetailOpenClickListener(private val adapter: TopicDetailAdapter) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (adapter.context is TopicDetailActivity) {
            adapter.context
                .createShareParams(adapter.detailData)
                .onShareClick(0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
