/*
 * Row click handler for PurchaseProductAdapter that hands its bound product bean to the adapter's
 * itemClick callback and then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.PurchaseProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PurchaseProductClickListener(private val adapter: PurchaseProductAdapter,
                                            private val bean: PurchaseProductBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The bean is captured at construction, so the callback gets the item bound when this
        // listener was attached.
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
