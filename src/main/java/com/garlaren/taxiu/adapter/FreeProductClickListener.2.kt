/*
 * Forwards a click on a free-product view to the adapter's itemClick callback with this listener's
 * ProductBean. It then reports the click to Sensors Data auto-tracking, with the callback always
 * running first.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FreeProductClickListener( private val adapter: FreeProductAdapter,private val bean: ProductBean): View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
