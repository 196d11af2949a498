/*
 * Opens the commenting user's homepage when a comment's user view is clicked, using the adapter's
 * context and the reply's USER_ID, then logs the click.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CommentReplyBean
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CommentUserClickListener(private val adapter: TaxiuCommentAdapter, private val reply: CommentReplyBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        HomepageActivity.start(adapter.context, reply.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
