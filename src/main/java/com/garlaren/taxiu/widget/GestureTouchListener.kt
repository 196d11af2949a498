/*
 * Forwards every touch to the GestureDetector and returns its result, so a touch counts as
 * consumed only when the detector handled it.
 */
package com.garlaren.taxiu.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

internal class GestureTouchListener(val detector: GestureDetector)
    : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }
}
