/*
 * Forwards a tap in the topic detail list to the hosting TopicDetailActivity, passing it the
 * adapter's detail data and requesting action 3, then reports the click to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicDetailClickListener3(private val topicDetailAdapter: TopicDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // When the adapter sits in any other host, the tap does nothing beyond tracking.
        if (topicDetailAdapter.context is TopicDetailActivity) {
            topicDetailAdapter.context.createShareParams(topicDetailAdapter.detailData).onShareClick(3)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
