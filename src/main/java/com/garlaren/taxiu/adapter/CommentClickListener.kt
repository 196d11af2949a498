/*
 * Passes a tap on a comment row to the adapter's itemClick lambda with the row position and its
 * reply.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommentClickListener(private val commentAdapter: TaxiuCommentAdapter, private val position: Int,
                           private val reply: CommentReplyBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The first argument is always -1 for this listener, and the position is the one captured
        // at bind time.
        commentAdapter.itemClick.invoke(-1, position, reply)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
