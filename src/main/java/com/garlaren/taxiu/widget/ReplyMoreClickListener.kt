/*
 * Each instance is bound to one reply position; a click reports that position with the CLICK_MORE
 * type and no reply data to the ReplyView listener, if one is set.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReplyMoreClickListener(private val replyView: ReplyView, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        replyView.listener?.onItemClick(position, ReplyView.ReplyClickType.CLICK_MORE, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
