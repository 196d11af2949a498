/*
 * Lets the user handle a sticker over the editing preview: dragging moves it, a tap selects it
 * (onSelect) and a long press removes it (onRemove).
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Every event goes through this detector before the drag code, so one gesture can both move the
 * sticker and end in onSelect (a quick tap) or onRemove (a long hold).
 */
class StickerTouchListener(context: Context, private val view: View, private val listener: OnStickerActionListener) : View.OnTouchListener {

    interface OnStickerActionListener {
        fun onRemove(imageView: View)

        fun onSelect(imageView: View)
    }

    private var lastX = 0f
    private var lastY = 0f

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener.onSelect(view)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            listener.onRemove(view)
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because the view itself moves, and event.x is
                // measured from the view, so it would shift with every step.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, rawX 100 at the last event and 112 now moves the view 12 px right,
                // and 112 becomes the new reference.
                v.x += event.rawX - lastX
                v.y += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
        }
        // Consuming every event keeps the rest of the gesture's MOVE and UP events coming to this
        // listener.
        return true
    }
}
