/*
 * Handles the cart button on the product detail screen by starting the main screen with the "cart"
 * argument once a login check passes.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.platform.global.AppSettings
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CartClickListener(private val activity: ProductDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // When the login check fails, the click is still tracked, but no screen is started.
        if (!AppSettings.requireLogin()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        MainActivity.launch(ProductDetailActivity.getActivity(activity), "cart")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
