/*
 * On click, calls the callback with filter index -1 and an empty folder string, then records the
 * click; the listener keeps no state of its own.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClearFilterClickListener(
    private val callback: (filterIndex: Int, folder: String) -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        callback(-1, "")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
