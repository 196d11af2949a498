/*
 * Passes a tap to the picture-detail adapter's itemClick with the row position, the tapped view's
 * id and the detail bean, so one listener type can serve several views of a row.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureClickListener3(
    private val adapter: TaxiuPictureDetailAdapter,
    private val position: Int,
    private val bean: TaxiuDetailBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick(position, v.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
