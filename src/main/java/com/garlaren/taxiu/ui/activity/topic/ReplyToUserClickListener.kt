/*
 * Starts a reply to the author of one MoreCommentReplyBean when its view is tapped. The reply is
 * addressed by that user's id and nickname under the activity's current comment, and the click is
 * then tracked.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReplyToUserClickListener(private val activity: MoreCommentActivity,
                               private val reply: MoreCommentReplyBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.replyTo(activity.commentId, reply.USER_ID, reply.NICKNAME)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
