/*
 * Opens the bank card screen from the balance page and passes along the value returned by
 * MyBalanceActivity.firstValue, then reports the click to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BankCardClickListener(private val activity: MyBalanceActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        BankCardActivity.start(activity, MyBalanceActivity.firstValue)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
