/*
 * Handles the "off" choice of the beauty toggle: it clears the popup's flag, mirrors it in both
 * views' selected states, calls beautyCallback with false and records the click.
 */
package com.garlaren.taxiu.widget

import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BeautyOffClickListener(
    private val popup: BeautyFilterPopup,
    private val beautyOnView: TextView,
    private val beautyOffView: TextView
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The flag is set first so both setSelected calls read the new value, and clicking while
        // already off still fires the callback.
        popup.isBeautyOn = false
        beautyOnView.setSelected(popup.isBeautyOn)
        beautyOffView.setSelected(!popup.isBeautyOn)
        popup.beautyCallback(false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
