/*
 * Forwards a click to the adapter's itemClick callback with the row position, the clicked view's
 * id and the bean, so one callback can tell child views apart, then reports the click to Sensors
 * analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PictureItemClickListener(private val adapter: TaxiuPictureDetailAdapter, private val position: Int, private val bean: TaxiuDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        adapter.itemClick.invoke(position, view.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
