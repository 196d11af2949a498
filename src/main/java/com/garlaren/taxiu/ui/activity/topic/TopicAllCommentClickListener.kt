/*
 * Opens the full comment list for the current topic through TopicAllCommentActivity's launcher
 * when tapped, then tracks the click.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicAllCommentClickListener(private val activity: TopicDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        TopicAllCommentActivity.launch(activity, activity.topicId)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
