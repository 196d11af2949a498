/*
 * Turns a view click into a call of the supplied function with the stored StoreGiftPopup, then
 * reports the click to the analytics helper.
 */
package com.garlaren.taxiu.widget

import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class PopupItemClickListener(private val popup: StoreGiftPopup, private val method: (popup: StoreGiftPopup)->Unit) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        method(popup)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
