/*
 * Sends a talk comment click to the TalkDetailAdapter callback with the bound position, the
 * comment and -1 in place of the clicked view's id, then records the click; the view parameter is
 * nullable.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TalkCommentBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkCommentActionClickListener(
    private val adapter: TalkDetailAdapter,
    private val position: Int,
    private val comment: TalkCommentBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(position, -1, comment, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
