/*
 * Click handler that opens the exchange-record detail screen for one row of an
 * ExchangeRecordAdapter, then reports the click to Sensors Data auto-tracking.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.ui.activity.coupon.ExchangeRecordDetailActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ExchangeRecordClickListener(private val adapter: ExchangeRecordAdapter,
                                            private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Both casts throw if the adapter's context is not an Activity or the record at position
        // is not an ExchangeHisBean, and position is fixed when the listener is built.
        ExchangeRecordDetailActivity.open(adapter.context as Activity,
                adapter.data[position].EXCHANGE_ID)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
