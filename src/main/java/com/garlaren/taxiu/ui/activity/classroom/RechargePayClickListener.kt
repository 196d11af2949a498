/*
 * Click handler on the classroom detail screen that opens a payment-method dialog styled with the
 * recharge theme and then records the click for analytics.
 */
package com.garlaren.taxiu.ui.activity.classroom

import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.PayWayDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RechargePayClickListener(private val activity: ClassRoomDetailActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A new dialog is built on each click.
        PayWayDialog(activity, R.style.recharge_pay_dialog).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
