/*
 * Lets a cart row ask the hosting MainActivity to open the cart, then logs the tap.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.MainActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in CartAdapter; when the adapter's context is the
 * MainActivity, calls its openCart().
 */
class CartMainClickListener(
    private val adapter: CartAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        (adapter.context as? MainActivity)?.openCart()
        // Tracking still runs when the context is not a MainActivity and nothing was opened.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
