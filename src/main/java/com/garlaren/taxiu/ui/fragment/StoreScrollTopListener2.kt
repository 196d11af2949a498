/*
 * Click handler that smoothly scrolls the store fragment's recycler view back to position 0, then
 * reports the click to the analytics helper.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StoreScrollTopListener2(private val fragment: StoreFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        fragment.recyclerView.smoothScrollToPosition(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
