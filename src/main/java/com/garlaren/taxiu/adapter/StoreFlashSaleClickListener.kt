/*
 * Starts the flash-sale screen from a store list row, then reports the tap for analytics.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.view.View
import com.garlaren.taxiu.ui.activity.store.flashsale.FlashSaleActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Click listener in StoreAdapter that opens the flash-sale screen.
 */
class StoreFlashSaleClickListener(
    private val adapter: StoreAdapter
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The adapter's context must be an Activity for this cast, and the launcher starts from
        // that Activity.
        FlashSaleActivity.start(adapter.context as Activity)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
