/*
 * When the view is clicked, asks the activity's presenter to collect the current talk, identified
 * by TalkDetailActivity.getTalkId.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PresenterClickListener(private val activity: TalkDetailActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val presenter = activity.presenter

        // With a null presenter the request is skipped, but the click below is still tracked.
        presenter?.collectTalk(TalkDetailActivity.getTalkId(activity))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
