/*
 * Click handler that forwards the tap to the fragment's requestDetail. It then reports the
 * clicked view to the Sensors Data auto-tracking helper.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ProductDetailClickListener(private val fragment: ProductDetailBottomFragment) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        fragment.requestDetail()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
