/*
 * Opens HomepageActivity for adapter.detailData.USER_ID, but only when AppSettings.requireLogin()
 * returns true. detailData is read when the click happens. The adapter's context is cast to
 * Activity, so it must be one.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View

import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity

internal class TopicPeopleClickListener(private val adapter: TopicPeopleCommentAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppSettings.requireLogin()){
            HomepageActivity.start(adapter.context as Activity, adapter.detailData.USER_ID)
        }
    }
}
