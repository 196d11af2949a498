/*
 * Reports a tap to the picture-detail adapter under the given layout's id rather than the tapped
 * view's, so any view can stand in for the layout.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import android.widget.LinearLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureLayoutClickListener(
    private val adapter: TaxiuPictureDetailAdapter,
    private val position: Int,
    private val layout: LinearLayout
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The bean is fetched at click time, so a null item at this position throws
        // NullPointerException.
        adapter.itemClick(position, layout.id, adapter.getItem(position)!!)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
