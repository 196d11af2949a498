/*
 * Dismisses the owning TagsPopup when clicked, then records the click with the Sensors Data
 * tracker.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CancelClickListener(
    private val owner: TagsPopup
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        owner.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
