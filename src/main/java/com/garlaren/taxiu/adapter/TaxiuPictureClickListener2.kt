/*
 * Click handler that passes its bound position, the clicked view's ID and the item bean to the
 * adapter's item-click function, then logs the click for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureClickListener2(private val adapter: TaxiuPictureDetailAdapter,
                                          private val position: Int,
                                          private val bean: TaxiuDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Passing v.id tells the callback which view was tapped, so one listener class can serve
        // several child views.
        adapter.itemClick.invoke(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
