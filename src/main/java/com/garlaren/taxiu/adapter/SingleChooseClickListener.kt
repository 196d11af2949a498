/*
 * Toggles single selection in SingleChooseAdapte and reports the result: a tap on the selected row
 * clears it, and any other tap moves the selection there.
 */
package com.garlaren.taxiu.adapter

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class SingleChooseClickListener(
    private val adapter: SingleChooseAdapte<*>,
    private val position: Int
)  : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Example: with row 2 selected, tapping 2 redraws 2 unselected and reports -1; tapping 5
        // redraws 2 unselected, then 5 selected, and reports 5.
        if (adapter.selectedPosition == position) {
            adapter.notifyItemUpdatedAt(false, adapter.selectedPosition)
            adapter.selectedPosition = -1
        } else {
            adapter.notifyItemUpdatedAt(false, adapter.selectedPosition)
            adapter.selectedPosition = position
            adapter.notifyItemUpdatedAt(true, position)
        }
        adapter.listener?.onItemChosen(adapter.selectedPosition)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
