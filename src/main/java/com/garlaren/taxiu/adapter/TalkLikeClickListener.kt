/*
 * Reports a click to the TalkDetailAdapter callback with the bound position and the clicked view's
 * id, sending null for both trailing arguments, then tracks the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkLikeClickListener(
    private val adapter: TalkDetailAdapter,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(position, v.id, null, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
