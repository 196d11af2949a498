/*
 * Sends a click on a reply view to the comment adapter's callback as type 0 with the reply id and
 * no beans, then logs the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TopicPeopleReplyClickListener(private val adapter: TopicPeopleCommentAdapter,
                                             private val position: Int,
                                             private val reply: CommentReplyBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // These arguments match the null-replyBean branch of TopicPeopleReplyListener, so both
        // paths reach the callback the same way.
        adapter.itemClickListener.invoke(position, 0, reply.REPLY_ID, null, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
