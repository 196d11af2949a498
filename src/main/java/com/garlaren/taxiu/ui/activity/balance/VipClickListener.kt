/*
 * Sends the user from the balance page to the VIP screen when the bound view is tapped, then
 * reports the click to the analytics helper.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.view.View

import com.garlaren.taxiu.ui.activity.vip.VipActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class VipClickListener(private val activity: MyBalanceActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        VipActivity.launch(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
