/*
 * Draws the current progress as a white "N%" label over the bar, after the normal ProgressBar
 * drawing.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R

class PercentTextProgressBar : ProgressBar {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    private val mPaint:Paint by lazy{
        Paint().apply {
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.progress_text_size)
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }
    }

    private fun measureTextWidth(text: String): Float {
        return mPaint.measureText(text)
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val text = "${progress}%"
        /*
         * 2、计算进度条长度
         */
        val progressLength = (measuredWidth / max.toFloat()) * progress

        /*
         * 3、绘制文本
         */
        val centerX = when {
            // The paint centres text, so this x is the middle of the label. It is half the
            // filled length when the label fits (60 above), otherwise 4dp plus half the text
            // width.
            measureTextWidth(text )< progressLength -> progressLength / 2
            else -> DensityUtils.dp2px(context, 4f) +measureTextWidth(text ) / 2
        }
        val fm: Paint.FontMetrics = mPaint.getFontMetrics()
        // Centers the text's top-to-bottom box vertically: height 40, top -20 and bottom 5 give 20
        // - 12.5 + 20 = 27.5.
        val baseY = measuredHeight / 2f - (fm.bottom - fm.top) / 2 - fm.top
        canvas?.drawText(text, centerX, baseY, mPaint)

    }

}
