/*
 * Click handler that asks the given CouponDetailActivity to show its exchange dialog, then reports
 * the click to the Sensors Data tracker.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponDetailClickListener(val activity: CouponDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.showExchangeDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
