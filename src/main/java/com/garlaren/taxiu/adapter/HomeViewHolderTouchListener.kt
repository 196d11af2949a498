/*
 * Relays touches on a child view to the home row's itemView and returns its result.
 */
package com.garlaren.taxiu.adapter

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that forwards every touch event to the holder's itemView.
 */
class HomeViewHolderTouchListener(
    private val holder: HomeAdapter.ViewHolder
) : View.OnTouchListener {

    @Suppress("UNUSED_PARAMETER")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A true result consumes the event, so the child does not handle it itself.
        return holder.itemView.onTouchEvent(event)
    }
}
