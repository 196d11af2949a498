/*
 * Starts the store search screen from the product list when the search control is tapped, then
 * records the click for analytics tracking.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SearchClickListener(private val activity: ProductListActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        StoreSearchActivity.launch(activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
