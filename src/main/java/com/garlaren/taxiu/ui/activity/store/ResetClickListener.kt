/*
 * Reset button of the filter drawer; it reaches the product list screen through the
 * ScreenResultCallback that attached it and asks ProductListActivity to reset that screen.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ResetClickListener(private val holder: ScreenResultCallback) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        ProductListActivity.reset(holder.listener.activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
