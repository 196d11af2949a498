/*
 * Opens the homepage of a topic comment's author when the view is clicked, but only if
 * AppSettings.requireLogin() returns true; the click is recorded with Sensors Data on both paths.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicCommentProfileClickListener(
    private val adapter: TopicDetailAdapter,
    private val comment: TopicCommentBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The adapter's context must be an Activity, otherwise this cast throws
        // ClassCastException.
        HomepageActivity.start(adapter.context as Activity, comment.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
