/*
 * Shows a tap-to-focus indicator over a camera preview. A single-finger touch-down moves the
 * FoucsView (id fouce_view) under the finger, plays a shrink-then-blink animation, and asks
 * CameraManager to focus at that point. CameraManager receives a FocusHideCallback, which hides
 * the indicator through onHideFocus, so the view stays visible from the tap until that callback
 * runs.
 */
package com.garlaren.taxiu.widget.camera

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

import com.garlaren.taxiu.R

class ShootVideoLayout : RelativeLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * startFocusAnimation always returns true, so a focus request is sent on every tap, after the
     * indicator animation has started.
     */
    private fun focusAt(px: Float, py: Float) {
        if (startFocusAnimation(px, py)) {
            CameraManager.getInstance().handleFocus(context, px, py, FocusHideCallback(this@ShootVideoLayout));
        }
    }

    fun startFocusAnimation(px: Float, py: Float): Boolean {
        var px = px
        var py = py
        val focusView = findViewById<FoucsView>(R.id.fouce_view)
        focusView.visibility = VISIBLE
        // Keeps the indicator inside the layout horizontally. For example, with a 100px indicator
        // and a tap at x=20, px becomes 50 and the view's left edge sits at 0. Vertically only a
        // lower bound is applied.
        if (px < focusView.width / 2) {
            px = (focusView.width / 2).toFloat()
        }
        if (px > measuredWidth - focusView.width / 2) {
            px = (measuredWidth - focusView.width / 2).toFloat()
        }
        if (py < focusView.width / 2) {
            py = (focusView.width / 2).toFloat()
        }
        focusView.x = px - focusView.width / 2
        focusView.y = py - focusView.height / 2
        val focus_scaleX: ObjectAnimator = ObjectAnimator.ofFloat(focusView, "scaleX", 1f, 0.6f)
        val focus_scaleY = ObjectAnimator.ofFloat(focusView, "scaleY", 1f, 0.6f)
        val focus_focusAlpha = ObjectAnimator.ofFloat(focusView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f)
        val focus_animatorSet = AnimatorSet()
        // The set's 400 ms duration applies to each child animation, so the shrink takes 400 ms
        // and the alpha blink follows for another 400 ms.
        focus_animatorSet.play(focus_scaleX).with(focus_scaleY).before(focus_focusAlpha)
        focus_animatorSet.duration = 400
        focus_animatorSet.start()
        return true
    }

    /**
     * Always returns true, so this layout consumes every touch it receives.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //单指
                if (event.pointerCount == 1) {
                    focusAt(event.x, event.y)
                }
                //多指
                if (event.pointerCount > 1) {
                }
            }
        }

        return true
    }
}
