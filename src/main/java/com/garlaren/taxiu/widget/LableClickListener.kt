/*
 * Toggles one label's selection in a TaxiuLableView on click, updating the shared checked-position
 * list and the child's selected state. It reports the click to Sensors Data on every path.
 */
package com.garlaren.taxiu.widget

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class LableClickListener(private val lableView: TaxiuLableView, private val position: Int) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {

        if (lableView.checkedPos.contains(position)) {
            // Integer.valueOf forces remove(Object) instead of remove(index) on the
            // ArrayList<Int>.
            lableView.checkedPos.remove(Integer.valueOf(position))
            lableView.setChildChecked(position, false)
        } else {
            // at most three labels can be selected
            if (lableView.checkedPos.size >= 3) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            lableView.checkedPos.add(position)
            lableView.setChildChecked(position, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
