/*
 * A ViewGroup that lays its children out left to right and wraps to a new row when a child no
 * longer fits the width.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

open class FlowLayout : ViewGroup {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs the same wrapping as onLayout to find the content size: width is the widest row, height
     * the sum of each row's tallest child.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rows are measured from 0 against the width inside the padding; onLayout starts at
        // paddingLeft instead.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 puts a child wider than maxWidth on a row of its own instead of breaking
            // before it; e.g. maxWidth 100 and widths 60, 50: 60 + 50 > 100, so the second child
            // starts row two.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                height += rowHeight
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth
            width = Math.max(width, x)
            rowHeight = Math.max(rowHeight, child.measuredHeight)
        }
        // Adds the last row, which the loop never closes; with no children only the padding
        // counts.
        height += rowHeight
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The x > paddingLeft guard matches onMeasure's x > 0, so both break rows at the same
            // children.
            if (x > paddingLeft && x + child.measuredWidth > maxWidth) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            // Children keep their measured sizes and sit at the top of their row.
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = Math.max(rowHeight, child.measuredHeight)
        }
    }
}
