/*
 * Forwards clicks on a picture-detail view to the adapter's itemClick callback with the bound
 * position, the clicked view's id and the bean, then reports the click to Sensors Data.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PictureClickListener(private val adapter: TaxiuPictureDetailAdapter, private val position: Int, private val bean: TaxiuDetailBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick.invoke(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
