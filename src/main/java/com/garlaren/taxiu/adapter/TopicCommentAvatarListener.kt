/*
 * Opens the homepage of a topic comment's author on click, once the login check passes.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.TopicCommentBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity

class TopicCommentAvatarListener(val adapter: TopicAllCommentAdapter, val comment: TopicCommentBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Nothing is started when requireLogin returns false.
        if (!AppSettings.requireLogin()) return
        // The cast requires adapter.context to be an Activity.
        HomepageActivity.start(adapter.context as Activity, comment.USER_ID)
    }
}
