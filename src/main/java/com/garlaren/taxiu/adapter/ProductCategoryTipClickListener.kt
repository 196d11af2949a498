/*
 * Opens the product list filtered by a category tip's name when the tip is clicked, and records
 * the click with Sensors Data afterwards.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.bean.ProductCategoryChildBean
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductCategoryTipClickListener(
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
        // info is held as Any and cast here, so an object that isn't a
        // ProductCategoryChildBean.TIPBean throws ClassCastException after the context check and
        // before the click is tracked.
        ProductListActivity.launch(context as Activity, (info as ProductCategoryChildBean.TIPBean).TIP_NAME)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
