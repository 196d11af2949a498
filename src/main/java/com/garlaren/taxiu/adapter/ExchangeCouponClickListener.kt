/*
 * Opens CouponDetailActivity for the COUPON_ID of the exchange at the bound position in
 * adapter.exchanges, read at click time, then tracks the click.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.coupon.CouponDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ExchangeCouponClickListener(
        private val adapter: IntegralExchangeAdapter,
        private val position: Int
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Throws if position lies outside exchanges or if the adapter's context is not an
        // Activity.
        CouponDetailActivity.start(adapter.context as Activity, adapter.data[position].COUPON_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
