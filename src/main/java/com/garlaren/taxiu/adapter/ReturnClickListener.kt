/*
 * Passes a tapped return-record row's bean to the adapter's itemClick lambda.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ReturnBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReturnClickListener(private val returnAdapter: ReturnAdapter,
                          private val returnBean: ReturnBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        returnAdapter.itemClick.invoke(returnBean)
        // The row's view is reported to Sensors Data for auto-tracking once the lambda has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
