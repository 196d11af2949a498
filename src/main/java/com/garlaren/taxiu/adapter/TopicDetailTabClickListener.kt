/*
 * Switches the topic detail screen to tab index 4 on click, asking the activity for the presenter
 * of the adapter's detailData, then reports the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.topic.TopicDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicDetailTabClickListener(
        private val adapter: TopicDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Contexts that aren't a TopicDetailActivity do nothing here; tracking below runs either
        // way.
        if (adapter.context is TopicDetailActivity) {
            adapter.context
                    .createShareParams(adapter.detailData)
                    .onShareClick(4)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
