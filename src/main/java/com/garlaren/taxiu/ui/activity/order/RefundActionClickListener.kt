/*
 * Passes a tap on the refund action button to the activity's submit method, then records the click
 * for analytics.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class RefundActionClickListener(private val activity: RequestReturnBatchActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        activity.submitReturn()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
