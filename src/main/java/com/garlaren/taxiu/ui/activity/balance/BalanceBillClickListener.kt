/*
 * Opens the balance bill screen from the balance page when the bound view is tapped, then reports
 * the click to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BalanceBillClickListener(private val activity: MyBalanceActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        BalanceBillActivity.start(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
