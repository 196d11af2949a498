/*
 * Dismisses the given ReceiveAddressDialog on click, then reports the click to Sensors Data
 * auto-tracking.
 */
package com.garlaren.taxiu.widget

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class DismissOnClickListener(private val dialog: ReceiveAddressDialog) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
