/*
 * Opens the product list for a brand when its entry is clicked, passing BRAND_NAME, and records
 * the click for Sensors Data analytics once navigation has started.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.StoreIndexBrandBean
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductCategoryBrandClickListener(
        private val adapter: ProductCategoryAdapter,
        private val info: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val context = adapter.context
        if (context == null) {
            // the click is still tracked before the failing cast
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            throw TypeCastException("null cannot be cast to non-null type android.app.Activity")
        }
        // info arrives as Any; anything other than a StoreIndexBrandBean fails this cast with
        // ClassCastException, so neither navigation nor tracking happens.
        ProductListActivity.launch(context as Activity, (info as StoreIndexBrandBean).BRAND_NAME)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
