/*
 * Sends a click to TopicPeopleCommentAdapter's item callback with the stored position, code 3, the
 * REPLY text and two nulls, then logs the click for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicPeopleCommentClickListener(private val adapter: TopicPeopleCommentAdapter, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A null REPLY becomes the text "null" through the string template.
        adapter.itemClickListener.invoke(position, 3, "${adapter.detailData.REPLY}", null, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
