/*
 * Opens the home page of the user whose USER_ID is in the adapter's detailData, read at click time
 * rather than when the listener is built, then tracks the click.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TalkDetailUserClickListener(
        private val adapter: TalkDetailAdapter) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val context = adapter.context
        // No context means the listener tracks the click and then throws TypeCastException, so
        // HomepageActivity is never started.
        if (context == null) {
            // the click is still tracked before the failing cast
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            throw TypeCastException("null cannot be cast to non-null type android.app.Activity")
        }
        HomepageActivity.start(context as Activity, adapter.detailData.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
