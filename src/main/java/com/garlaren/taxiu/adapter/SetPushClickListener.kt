/*
 * Passes the bound PushListBean to the adapter's itemClick when its view is tapped, then
 * records the click with SensorsDataAutoTrackHelper. All handling of the tap stays inside the
 * adapter's callback.
 */
package com.garlaren.taxiu.adapter

import android.view.View

import com.garlaren.taxiu.bean.PushListBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SetPushClickListener(
        private val adapter: SetPushAdapter,
        private val bean: PushListBean
        ) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
