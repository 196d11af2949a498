/*
 * The focus ring of the shooting screen, shown where the user tapped to focus; focusCancel hides it.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A tap-to-focus ring: focus moves the view and shows it, and focusCancel hides it.
 */
class FocusIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    /**
     * Assigning View.x and View.y places the view's left and top edges at the given point; they do
     * not place its centre there.
     */
    fun focus(x: Int, y: Int) {
        this.x = x.toFloat()
        this.y = y.toFloat()
        visibility = VISIBLE
    }

    fun focusCancel() {
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side minus the stroke width, so on a 100×80 view it is 40
        // − 3 = 37, which keeps the stroke inside the bounds.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - paint.strokeWidth, paint)
    }
}
