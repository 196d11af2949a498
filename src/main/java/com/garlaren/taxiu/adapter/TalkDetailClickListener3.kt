/*
 * Forwards a tap in the talk detail list to the hosting TalkDetailActivity, passing it the
 * adapter's detail data and requesting action 3, then reports the click to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.ui.activity.talk.TalkDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkDetailClickListener3(private val talkDetailAdapter: TalkDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // When the adapter sits in another host, only the tracking call runs.
        if (talkDetailAdapter.context is TalkDetailActivity) {
            talkDetailAdapter.context.getShareContent(talkDetailAdapter.detailData).onShareClick(3)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
