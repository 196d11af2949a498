/*
 * Opens the comment publishing screen for the current topic when tapped, but only if
 * AppSettings.requireLogin() returns true. The click is tracked either way.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TopicPublishClickListener(private val activity: TopicDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (AppSettings.requireLogin()) {
            PublishTopicCommentActivity.start(activity, activity.topicId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
