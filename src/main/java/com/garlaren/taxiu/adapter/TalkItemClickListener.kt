/*
 * Calls the TalkDetailAdapter callback with the bound position and the id of the view that was
 * clicked, null for the remaining two arguments, and then tracks the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkItemClickListener(
    private val adapter: TalkDetailAdapter,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(position, v.id, null, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
