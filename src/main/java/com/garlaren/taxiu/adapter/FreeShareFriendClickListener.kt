/*
 * Forwards a tap on a free-share friend row to the adapter's itemClick with the bean bound at
 * construction, then reports the click to the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FreeShareFriendClickListener(
    private val adapter: FreeShareFriendAdapter,
    private val bean: FreeShareFriendBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
