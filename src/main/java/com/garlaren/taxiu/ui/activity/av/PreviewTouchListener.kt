/*
 * Sends every preview touch to the activity's gesture detector, which is how FocusTapListener
 * receives taps.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.MotionEvent
import android.view.View

internal class PreviewTouchListener(val activity: AvShootActivity) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        AvShootActivity.getGestureDetector(activity).onTouchEvent(event)
        // Returning true consumes ACTION_DOWN, so the view keeps getting the rest of the gesture.
        return true
    }


}
