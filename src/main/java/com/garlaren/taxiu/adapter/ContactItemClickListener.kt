/*
 * Opens the home page of the user in a contact row when the row is clicked, passing the bean's
 * USER_ID, and reports each click to Sensors Data analytics afterwards.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.AttentionBean
import com.garlaren.taxiu.ui.activity.referral.HomepageActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ContactItemClickListener(
        private val adapter: ContactAdapter,
        private val bean: AttentionBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val context = adapter.context
        // A null adapter context makes the listener track the click and then throw
        // TypeCastException, so no home page is opened.
        if (context == null) {
            // the click is still tracked before the failing cast
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            throw TypeCastException("null cannot be cast to non-null type android.app.Activity")
        }
        HomepageActivity.start(context as Activity, bean.USER_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
