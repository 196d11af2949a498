/*
 * Handles a tap on the add-bank-card screen by asking the activity's presenter to load bank types,
 * skipping this when presenter is null, then reports the click.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class BankCardSubmitListener(private val activity: AddBankCardActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        activity.presenter?.loadBankTypes()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
