/*
 * A TextView whose touch handling claims every gesture for itself: each touch event stops the
 * parent from intercepting and consumes the event, so scrolling parents do not take the gesture
 * away.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils

class ScrollExpandableTextView : TextView {

    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Runs on every event, not just ACTION_DOWN, so the parent is blocked for the whole
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                LogUtils.log("tag", "ACTION_DOWN")
            }
            MotionEvent.ACTION_MOVE -> {
                LogUtils.log("tag", "ACTION_MOVE")
            }
            MotionEvent.ACTION_UP -> {
                LogUtils.log("tag", "ACTION_UP")
            }
        }
        // Returning true without calling super consumes every event and skips TextView's own
        // default touch handling.
        return true
    }
}
