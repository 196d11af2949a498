/*
 * Forwards a tap on a free-share friend row to the adapter's itemClick callback, passing the bean
 * captured at bind time, then reports the click to Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FreeFriendClickListener(val adapter: FreeFriendHelpAdapter,
                                       val bean: FreeShareFriendBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
