/*
 * Clickable span over a reply's body text: a tap sends the position, CLICK_CONTENT and the reply
 * at that position to the ReplyView listener, and the text is drawn black with no underline.
 */
package com.garlaren.taxiu.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReplyContentSpan(private val replyView: ReplyView, private val position: Int) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // datas is force-unwrapped, so it must be set before a tap.
        replyView.listener?.onItemClick(position, ReplyView.ReplyClickType.CLICK_CONTENT, replyView.mDatas!!.get(position))
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setColor(Color.parseColor("#000000"))
        ds.setUnderlineText(false)
    }
}
