/*
 * The recording progress of the shooting screen: a bar over the whole recording time (setTotalTime)
 * filled up to the last section's end (addBreakPoint), and further while a section records (START),
 * with a mark at the minimum length (setFirstPointTime) and one at each section's end; rollback
 * takes the last section back.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import java.util.Stack

class SectionProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    enum class State { START, PAUSE }

    private val breakPoints = Stack<Long>()
    private val paint = Paint()
    private var totalTimeMs = 0L
    private var firstPointTimeMs = 0L
    private var sectionStartedAt = 0L

    var currentState = State.PAUSE
        set(value) {
            field = value
            if (value == State.START) sectionStartedAt = SystemClock.uptimeMillis()
            invalidate()
        }

    fun setTotalTime(context: Context, totalTimeMs: Long) {
        this.totalTimeMs = totalTimeMs
        invalidate()
    }

    fun setFirstPointTime(firstPointTimeMs: Long) {
        this.firstPointTimeMs = firstPointTimeMs
        invalidate()
    }

    fun addBreakPoint(timeMs: Long) {
        breakPoints.push(timeMs)
        invalidate()
    }

    fun rollback() {
        if (breakPoints.isNotEmpty()) breakPoints.pop()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (totalTimeMs <= 0) return
        var recorded = if (breakPoints.isEmpty()) 0L else breakPoints.peek()
        if (currentState == State.START) {
            recorded += SystemClock.uptimeMillis() - sectionStartedAt
            postInvalidateOnAnimation()
        }
        paint.color = Color.YELLOW
        canvas.drawRect(0f, 0f, width * Math.min(1f, recorded.toFloat() / totalTimeMs), height.toFloat(), paint)
        paint.color = Color.WHITE
        for (point in breakPoints + firstPointTimeMs) {
            val x = width * point.toFloat() / totalTimeMs
            canvas.drawRect(x - 2, 0f, x, height.toFloat(), paint)
        }
    }
}
