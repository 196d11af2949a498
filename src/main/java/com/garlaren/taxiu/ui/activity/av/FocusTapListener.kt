/*
 * On a single tap it stores a focus position equal to the tap point minus half the focus
 * indicator's size, and asks the recorder to focus with the indicator size and raw tap
 * coordinates.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.GestureDetector
import android.view.MotionEvent
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.FocusIndicator

class FocusTapListener(private val activity: AvShootActivity) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val fi = activity.findViewById<FocusIndicator>(R.id.focus_indicator)
        // Example: a tap at (500, 800) with a 100×100 indicator stores focus x 450 and y 750.
        AvShootActivity.setFocusX(activity, e.x.toInt() - fi.width / 2)
        AvShootActivity.setFocusY(activity, e.y.toInt() - activity.findViewById<FocusIndicator>(R.id.focus_indicator).height / 2)
        AvShootActivity.getRecorder(activity).manualFocus(activity.findViewById<FocusIndicator>(R.id.focus_indicator).width, activity.findViewById<FocusIndicator>(R.id.focus_indicator).height, e.x.toInt(), e.y.toInt())
        return false
    }

}
