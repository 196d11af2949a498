/*
 * A clickable text span drawn in a dark color, fake-bold and without underline; a click only
 * reports the tapped view to the Sensors analytics helper.
 */
package com.garlaren.taxiu.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BoldLinkSpan : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = Color.parseColor("#333333")
        // Fake bold thickens the strokes in the paint itself, so it works with whatever typeface
        // the text already uses.
        ds.isFakeBoldText = true
    }

}
