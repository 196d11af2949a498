/*
 * Forwards a click on a topic comment to the TopicDetailAdapter item callback with the position
 * and comment, tagged with the id of the ll_comment_zan layout rather than the clicked view's id.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TopicCommentBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicCommentLikeLayoutClickListener(
    private val adapter: TopicDetailAdapter,
    private val position: Int,
    private val holder: TopicDetailAdapter.ViewHolder,
    private val comment: TopicCommentBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(
            position,
            holder.itemView.findViewById<LinearLayout>(R.id.ll_comment_zan).id,
            comment
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
