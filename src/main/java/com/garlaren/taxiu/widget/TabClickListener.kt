/*
 * Turns beauty on in a BeautyFilterPopup when clicked, then passes true to the popup's beauty
 * callback.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class TabClickListener(private val panel: BeautyFilterPopup,
                                private val btnOpen: TextView,
                                private val btnClose: TextView) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        panel.isBeautyOn = true
        // Both buttons read the state back from the panel, so exactly one of the two ends up
        // selected.
        btnOpen.isSelected = panel.isBeautyOn
        btnClose.isSelected = !panel.isBeautyOn
        panel.beautyCallback.invoke(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
