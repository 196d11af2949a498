/*
 * Passes the TaxiuBean bound at construction to BoutiquePagerAdapter's itemClick when its page
 * view is tapped, then records the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.TaxiuBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for an item in BoutiquePagerAdapter; passes the item to the
 * adapter's itemClick callback.
 */
class BoutiqueItemClickListener(
    private val adapter: BoutiquePagerAdapter,
    private val bean: TaxiuBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the item is passed, so the callback cannot tell which view was tapped.
        adapter.itemClick.invoke(bean)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
