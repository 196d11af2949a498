/*
 * Forwards a click on a ConfirmOrderProductAdapter row to the adapter's itemClick with the cart
 * item captured at construction, then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.CartProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Listener for ConfirmOrderProductAdapter items.
 * @param adapter source adapter
 * @param bean cart item passed to the item click
 */
internal class ConfirmOrderClickListener(private val adapter: ConfirmOrderProductAdapter, private val bean: CartProductBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Tracking follows the callback, so it runs only if itemClick completes normally.
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
