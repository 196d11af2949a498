/*
 * Sends a tap on an action view of a picture-detail row to the adapter's itemClick with position,
 * the tapped view's id and the bean, then logs it for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureActionClickListener(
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
