/*
 * Lets the empty-cart row ask the hosting MainActivity to show the store tab, then logs the tap.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in CartAdapter; when the adapter's context is the
 * MainActivity, switches it to the store tab.
 */
class CartMainClickListener(
    private val adapter: CartAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        (adapter.context as? MainActivity)?.changeTab(1)
        // Tracking still runs when the context is not a MainActivity and nothing was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
