/*
 * Sends a topic detail click to the TopicDetailAdapter item callback with the bound position and
 * the id of iv_zan found in the holder's item view, so it reports that id whichever view carries
 * the listener; no comment is passed.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicCommentZanClickListener(
    private val adapter: TopicDetailAdapter,
    private val position: Int,
    private val holder: TopicDetailAdapter.ViewHolder
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick.invoke(
            position,
            holder.itemView.findViewById<ImageView>(R.id.iv_zan).id,
            null
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
