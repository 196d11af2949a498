/*
 * A clickable text span drawn in a fixed gray with no underline; a click does nothing except
 * report the tapped view to the Sensors analytics helper.
 */
package com.garlaren.taxiu.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class GrayLinkSpan : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the default link styling first, so the underline and color set
        // after it override that styling.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = Color.parseColor("#525455")
    }
}
