/*
 * Passes a click on a topic comment to the adapter's itemClick callback as the row position, the
 * holder's itemView id and the TopicCommentBean, then records the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TopicCommentBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicCommentClickListener(
        private val adapter: TopicDetailAdapter,
        private val position: Int,
        private val holder: TopicDetailAdapter.ViewHolder,
        private val comment: TopicCommentBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The id sent is that of the held row view, not of the clicked view v.
        adapter.itemClick.invoke(position, holder.itemView.id, comment)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
