/*
 * The shooting preview: a GLSurfaceView as wide as its parent whose height is its width times the
 * preview ratio (height : width of the chosen aspect ratio).
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

class SquareGLSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {

    private var previewRatio = 1f

    fun setPreviewRatio(ratio: Float) {
        previewRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, (width * previewRatio).toInt())
    }
}
