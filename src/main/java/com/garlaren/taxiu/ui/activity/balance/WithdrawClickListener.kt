/*
 * Opens the withdraw-deposit screen from the balance page on a tap, then reports the click to the
 * analytics helper once navigation has been requested.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class WithdrawClickListener(private val activity: MyBalanceActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        WithdrawDepositActivity.start(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
