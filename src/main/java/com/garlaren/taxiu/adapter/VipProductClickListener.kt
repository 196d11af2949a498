/*
 * Passes the clicked product to the adapter's clickListener callback, then records the click
 * through Sensors analytics; the callback runs first, so if it throws, the click is not tracked.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class VipProductClickListener(val adapter: VipProductAdapter, val product: ProductBean) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        adapter.getClickListener().invoke(product)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
