/*
 * Forwards a click on a talk comment view to the TalkDetailAdapter callback, passing the bound
 * position, the clicked view's id and the comment, then records the click with Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkCommentBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkCommentClickListener2(
    private val adapter: TalkDetailAdapter,
    private val position: Int,
    private val comment: TalkCommentBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(position, v.id, comment, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
