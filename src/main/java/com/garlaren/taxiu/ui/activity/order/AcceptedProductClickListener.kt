/*
 * Opens a BirthdayDialog picker filled with the activity's statusOptions and bound to
 * tv_accepted_product; the chosen option goes to an AcceptedProductListener built around this
 * listener.
 */
package com.garlaren.taxiu.ui.activity.order

import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.BirthdayDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * activity is a public val so AcceptedProductListener can reach it through owner.activity.
 */
internal class AcceptedProductClickListener(val activity: RequestReturnBatchActivity) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        BirthdayDialog().show(activity, activity.statusOptions, activity.findViewById<TextView>(R.id.tv_accepted_product), AcceptedProductListener(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
