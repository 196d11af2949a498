/*
 * Returns true whether or not anything toggled, so every confirmed single tap is reported as
 * handled.
 */
package com.garlaren.taxiu.widget

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Toggles the expandable text held by the scroll view on a single tap.
 */
class ScrollTapListener(val scrollView: MaxHeightScrollView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // With no child this is null, which falls to the empty else branch.
        val view = scrollView.getChildAt(0)
        when(view){
            is MyExpandableTextView -> view.toggle()
            else ->{}
        }
        return true
    }
}
