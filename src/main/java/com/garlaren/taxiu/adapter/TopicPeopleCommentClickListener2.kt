/*
 * Reports a click on a comment to the adapter's callback as type 4, passing the reply id and the
 * reply bean, then logs it for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicPeopleCommentClickListener2(private val adapter: TopicPeopleCommentAdapter,
                                                private val position: Int,
                                                private val reply: CommentReplyBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Unlike the type 0 path, the reply bean travels with the id, so the callback receives the
        // full reply.
        adapter.itemClickListener.invoke(position, 4, reply.REPLY_ID, reply, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
