/*
 * Forwards a click on a free-product row to the share adapter's shared item callback, then reports
 * the click through the Sensors analytics helper.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FreeProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FreeProductClickListener(private val adapter: MineShareFreeAdapter, private val position: Int,
                                        private val product: FreeProductBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Code 2 with the free product in the third slot and null in the fourth tells the callback
        // which item kind was hit.
        adapter.itemClickListener.invoke(2, position, product, null)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
