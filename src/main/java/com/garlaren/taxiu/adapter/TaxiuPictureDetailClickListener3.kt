/*
 * Passes a tap on a picture-detail row to the adapter's itemClick with position, view id and bean;
 * the view is asserted non-null, so a null view throws NullPointerException.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureDetailClickListener3(
    private val adapter: TaxiuPictureDetailAdapter,
    private val position: Int,
    private val bean: TaxiuDetailBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick(position, v!!.id, bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
