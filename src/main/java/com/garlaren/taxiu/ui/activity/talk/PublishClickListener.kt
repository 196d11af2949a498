/*
 * Starts PublishTalkActivity from TalkIndexActivity, but only after AppSettings.requireLogin
 * reports a logged-in user.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PublishClickListener(private val activity: TalkIndexActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When requireLogin returns false, no screen opens, but the click is still tracked before
        // returning.
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        PublishTalkActivity.start(TalkIndexActivity.getActivity(activity))
        // Tracking runs on both paths, so every click is recorded whether or not publishing
        // starts.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)


    }
}
