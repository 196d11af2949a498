/*
 * Opens a ReplyDialog on the people-comment screen when tapped, reusing the hint of the tv_reply
 * view, and wires its submission to ReplyDialogCallback. Users who fail the login check get no
 * dialog.
 */
package com.garlaren.taxiu.ui.activity.topic

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.widget.ReplyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PeopleReplyClickListener(val activity: TopicPeopleCommentActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (!AppSettings.requireLogin()) {
            // The click is tracked here as well, because the early return skips the tracking call
            // at the end.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val hint = activity.findViewById<TextView>(R.id.tv_reply).hint.toString()
        ReplyDialog(hint, ReplyDialogCallback(this)).show(activity.supportFragmentManager, TopicPeopleCommentActivity::class.java.name)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
