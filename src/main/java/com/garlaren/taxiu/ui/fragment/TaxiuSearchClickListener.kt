/*
 * Click handler that opens the search screen from the taxiu fragment's activity in
 * SearchType.TAXIU mode with 1 as the third argument. It then records the click with the analytics
 * helper.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import com.garlaren.taxiu.ui.activity.SearchActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TaxiuSearchClickListener(private val fragment: TaxiuFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        SearchActivity.launch(fragment.mActivity, SearchActivity.SearchType.TAXIU, 1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
