/*
 * Clickable span over a reply's nickname: a tap passes the position, CLICK_NICKNAME, the reply at
 * that position and the nickname to the ReplyView listener.
 */
package com.garlaren.taxiu.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReplyNicknameSpan(private val replyView: ReplyView, private val position: Int, private val nickname: String) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // datas is force-unwrapped, so the ReplyView must hold its list before a tap.
        replyView.listener?.onItemClick(position, ReplyView.ReplyClickType.CLICK_NICKNAME, replyView.mDatas!!.get(position), nickname)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setColor(Color.parseColor("#000000"))
        // Fake bold makes the nickname stand out from the plain black reply text.
        ds.setFakeBoldText(true)
        ds.setUnderlineText(false)
    }
}
