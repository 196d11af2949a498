/*
 * Sends a click to the detail adapter's itemClick callback with the row position, the clicked
 * view's id and the TaxiuDetailBean, then tracks it. The id lets one callback tell several
 * clickable views apart. view!! requires a non-null clicked view.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuDetailBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TaxiuPictureClickListener(
        private val adapter: TaxiuPictureDetailAdapter,
        private val position: Int,
        private val detail: TaxiuDetailBean) : View.OnClickListener{
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        adapter.itemClick.invoke(position,view!!.id,detail)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
