/*
 * When a topic comment view is clicked, opens HomepageActivity for the comment's USER_ID, provided
 * AppSettings.requireLogin() returns true; otherwise it only records the click.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicCommentLoginClickListener(
    private val adapter: TopicDetailAdapter,
    private val comment: TopicCommentBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Casting adapter.context to Activity throws ClassCastException if the adapter holds a
        // non-Activity context; tracking runs only after the start call returns.
        HomepageActivity.start(adapter.context as Activity, comment.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
