/*
 * Opens the homepage of a reply's author when that author view is tapped. It takes the user id
 * from the bound MoreCommentReplyBean, then reports the click to the analytics tracker.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.garlaren.taxiu.bean.MoreCommentReplyBean
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommentAuthorClickListener(private val activity: MoreCommentActivity,
                                 private val reply: MoreCommentReplyBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        HomepageActivity.start(activity.getActivity(), reply.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
