/*
 * Closes the store search screen when the back control is tapped, then records the click through
 * the analytics auto-track helper.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SearchBackClickListener(private val activity: StoreSearchActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
