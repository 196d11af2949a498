/*
 * Behaves like FreeProductClickListener: it hands its ProductBean to the FreeProductAdapter's
 * itemClick callback, then reports the click through the Sensors Data auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FreeProductSecondaryClickListener(private val adapter: FreeProductAdapter, private val bean: ProductBean): View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
