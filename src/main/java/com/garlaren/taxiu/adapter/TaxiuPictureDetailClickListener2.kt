/*
 * Passes the captured position, the tapped view's id and the detail bean to the adapter's
 * itemClick, so one handler can tell views apart by id, then reports the click to tracking.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuPictureDetailClickListener2 internal constructor(private val adapter: TaxiuPictureDetailAdapter, private val position: Int, private val detail: TaxiuDetailBean) : View.OnClickListener {



    @SensorsDataInstrumented
    override fun onClick(v: View) {

        adapter.itemClick(position, v.id, detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }

}
