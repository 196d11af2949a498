/*
 * When the adapter's context is a TalkDetailActivity, shows the adapter's detailData there and
 * selects tab 0 on the result of showDetail; any other context gets only click tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkDetailOpenClickListener(private val adapter: TalkDetailAdapter) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (adapter.context is TalkDetailActivity) {
            adapter.context
                .getShareContent(adapter.detailData)
                .onShareClick(0)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
