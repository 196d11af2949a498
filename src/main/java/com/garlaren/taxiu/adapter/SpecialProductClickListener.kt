/*
 * Forwards a tap on a special-product item to the adapter's itemClick with the product bound at
 * construction, then logs the click through the analytics auto-track helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SpecialProductClickListener(
    private val adapter: SpecialProductAdapter,
    private val bean: ProductBean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        adapter.itemClick(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
