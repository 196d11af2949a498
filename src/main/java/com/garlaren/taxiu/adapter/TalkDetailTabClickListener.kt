/*
 * Switches the talk detail screen to tab index 4 when clicked, through the presenter the activity
 * returns for the adapter's detailData, then records the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkDetailTabClickListener(
        private val adapter: TalkDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // With any other context the tab switch is skipped silently, but the click is still
        // tracked.
        if (adapter.context is TalkDetailActivity) {
            adapter.context
                    .getShareContent(adapter.detailData)
                    .onShareClick(4)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
