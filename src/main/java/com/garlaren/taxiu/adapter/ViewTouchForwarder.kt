/*
 * Relays touches from the view this listener is set on to another view and returns that view's
 * handling result.
 */
package com.garlaren.taxiu.adapter

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that forwards every touch event to another view.
 */
class ViewTouchForwarder(
    private val view: View
) : View.OnTouchListener {

    @Suppress("UNUSED_PARAMETER")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning true marks the event consumed, so the touched view's own touch handling is
        // skipped.
        return view.onTouchEvent(event)
    }
}
