/*
 * Opens the user's homepage from the adapter's detailData, but only when
 * AppSettings.requireLogin() returns true. Otherwise the click does nothing.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity

internal class HomepageClickListener(private val adapter: TopicPeopleCommentAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppSettings.requireLogin())
            HomepageActivity.start(adapter.context as Activity, adapter.detailData.USER_ID)
    }
}
