/*
 * On a tap, opens RechargeVipActivity from the adapter's context and records the click with
 * SensorsDataAutoTrackHelper.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View

import com.garlaren.taxiu.bean.VipHomeBean
import com.garlaren.taxiu.ui.activity.vip.RechargeVipActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class VipRechargeClickListener(
        private val adapter: VipAdapter,
        private val bean: VipHomeBean
        ) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The adapter's context must be an Activity, or the cast throws ClassCastException. VIP
        // equal to 0 launches with 1, and any other VIP value launches with 0.
        RechargeVipActivity.launch(adapter.context as Activity, if (bean.VIP == 0) 1 else 0)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
