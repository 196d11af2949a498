/*
 * Forwards a product click to the share adapter's callback with code 4, the position and the
 * product bean, then reports the click to analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class MineShareProductClickListener(private val adapter: MineShareFreeAdapter, private val position: Int,
                                             private val product: ProductBean) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The third slot is null here, the reverse of FreeProductClickListener, which fills it and
        // passes code 2.
        adapter.itemClickListener.invoke(4, position, null, product)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
