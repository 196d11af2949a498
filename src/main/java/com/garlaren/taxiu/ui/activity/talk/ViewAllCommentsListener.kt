/*
 * Opens TalkAllCommentActivity for the current talk, passing the talk id, the activity's flag and
 * the detail's IS_SURE value.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ViewAllCommentsListener(private val activity: TalkDetailActivity) :View.OnClickListener {
     @SensorsDataInstrumented
    override fun onClick(v: View) {
        val detailBean = TalkDetailActivity.getTalkDetail(activity)
        // While the detail is not loaded, the click is tracked but nothing opens, because IS_SURE
        // comes from the detail.
        if (detailBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // All values are read at click time, so the latest loaded detail is used.
        TalkAllCommentActivity.start(TalkDetailActivity.getActivity(activity),TalkDetailActivity. getTalkId(activity), TalkDetailActivity.isFlagged(activity),detailBean.IS_SURE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
