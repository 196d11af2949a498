/*
 * Forwards a click on a free-product row to its adapter's callback, then reports the click through
 * the Sensors analytics helper. In MineShareFreeAdapter it goes to the shared item callback with
 * code 2; in FreeProductAdapter to itemClick with the row's ProductBean.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.bean.ProductBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class FreeProductClickListener private constructor(private val adapter: MineShareFreeAdapter?, private val position: Int,
                                        private val product: FreeProductBean?,
                                        private val freeAdapter: FreeProductAdapter?, private val bean: ProductBean?) : View.OnClickListener {

    constructor(adapter: MineShareFreeAdapter, position: Int, product: FreeProductBean) : this(adapter, position, product, null, null)

    constructor(adapter: FreeProductAdapter, bean: ProductBean) : this(null, 0, null, adapter, bean)

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (adapter != null) {
            // Code 2 with the free product in the third slot and null in the fourth tells the callback
            // which item kind was hit.
            adapter.itemClickListener.invoke(2, position, product, null)
        } else {
            freeAdapter!!.itemClick.invoke(bean!!)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
