/*
 * Scrolls the store fragment's recycler view smoothly to its first item when clicked, then records
 * the click through the analytics helper.
 */
package com.garlaren.taxiu.ui.fragment

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class StoreScrollTopClickListener(private val fragment: StoreFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        fragment.recyclerView.smoothScrollToPosition(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
