/*
 * Flips the button's state between 0 and 2, refreshes its icon, reports the new state to
 * onStateChanged if one is set, then records the click.
 */
package com.garlaren.taxiu.widget

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ToggleAwardClickListener(
    private val button: TalkAwardFloatButton
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Any state other than 0, such as 1, also becomes 0.
        button.mShowType =
            if (button.mShowType == 0) 2 else 0
        button.refreshIcon()
        button.showTypeChange?.invoke(button.mShowType)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
