/*
 * Click handler for TopicPeopleCommentAdapter that calls the adapter's itemClickListener for its
 * row and then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicPeopleCommentClickListener3(private val adapter: TopicPeopleCommentAdapter,
                                                private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The user id is read from adapter.detailData when the click happens, so it reflects
        // whatever detail the adapter holds at that moment.
        adapter.itemClickListener.invoke(position, 5, adapter.detailData.User.USER_ID, null, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
