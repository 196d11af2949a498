/*
 * Closes the coupon product list screen on a back tap; the view may be null here and is passed
 * unchanged to the click tracker.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CouponBackClickListener(private val activity: ProductListCouponActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
