/*
 * Passes the bound TalkBean to HotTalkPagerAdapter's item-click callback when a page view is
 * clicked, then records the click through Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HotTalkClickListener(
    private val adapter: HotTalkPagerAdapter,
    private val talk: TalkBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(talk)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
