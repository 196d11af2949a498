/*
 * Reports a tap on a store-index category to StoreIndexCategoryAdapter's itemClick with the
 * category fixed at construction, then logs the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.garlaren.taxiu.bean.StoreIndexCategoryBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener for a store-index category; passes the category to the
 * adapter's itemClick callback.
 */
class StoreIndexCategoryClickListener(
    private val adapter: StoreIndexCategoryAdapter,
    private val category: StoreIndexCategoryBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Navigation is left to whoever set itemClick, since this listener only passes the bean.
        adapter.itemClick.invoke(category)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
