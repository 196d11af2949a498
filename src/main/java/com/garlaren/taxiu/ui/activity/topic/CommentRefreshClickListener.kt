/*
 * Reloads the replies of the activity's current comment when tapped. If the activity has no
 * presenter the reload is skipped, but the click is still tracked.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CommentRefreshClickListener(private val activity: MoreCommentActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.presenter?.loadMoreReplies(false, activity.commentId)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
