/*
 * Opens the homepage of the user shown in the tapped friend-list row.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FriendListItemClickListener(
    private val adapter: FriendListAdapter,
    private val position: Int
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The cast is unchecked: a non-Activity context throws ClassCastException, and position is
        // fixed when the listener is built, so it must still index the same row.
        val context = adapter.context as Activity
        val userId = adapter.data[position].USER_ID
        HomepageActivity.start(context, userId)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
