/*
 * Lets a logged-in user add an answer to the talk. After the login check it opens a ReplyDialog.
 * On submit, ReplySubmitListener posts the comment, and CommentPostCallback then refreshes
 * fragment.
 */
package com.garlaren.taxiu.ui.activity.talk

import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.fragment.talk.TalkDetailFragment
import com.garlaren.taxiu.widget.ReplyDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Both properties are public, because ReplySubmitListener and CommentPostCallback reach them
 * through owner.
 */
internal class ReplyClickListener(val activity: TalkDetailActivity,
                                  val fragment: TalkDetailFragment) :View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When requireLogin returns false, no dialog opens and only the click is tracked.
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        val dialog = ReplyDialog("添加一条答案", 100, ReplySubmitListener(this))
        // The TalkDetailActivity class name serves as the dialog's fragment tag.
        dialog.show(activity.supportFragmentManager, TalkDetailActivity::class.java.name)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
