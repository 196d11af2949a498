/*
 * A ScrollView whose height is capped at maxHeight. The cap is read in pixels from the first
 * MaxHeightScrollView attribute and is 200 otherwise. onMeasure lowers the parent's height limit
 * to that cap. While the content is taller than the cap, onTouchEvent stops the parent from
 * intercepting touches, so the inner content scrolls first. The gesture listener is attached only
 * when attributes are present.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import com.garlaren.taxiu.R

class MaxHeightScrollView : ScrollView {
    private val defaultHeight = 200
    private var maxHeight = defaultHeight
    private val mOnGestureDetector = ScrollTapListener(this)

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
            defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)

        try {
            // Index 0 is the first entry of R.styleable.MaxHeightScrollView. The fallback of 200
            // is used as raw pixels, not dp.
            maxHeight = array.getDimensionPixelSize(0, defaultHeight)

        } finally {
            array.recycle()
        }

        val detector = GestureDetector(context, mOnGestureDetector)
        setOnTouchListener(GestureTouchListener(detector))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec: Int
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // The mode is always AT_MOST: with a parent size of 500 and a maxHeight of 200 the limit
        // becomes 200, and with 150 it stays 150.
        heightSpec = if (height > maxHeight ||
                View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * 当子view高度大于maxheight时，
     * 禁止外层parent拦截触摸事件，由scrollview自身处理滑动
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Assumes the single child has already been added and measured.
        val childHeight = getChildAt(0).measuredHeight
        if (childHeight > maxHeight) {//内容超出最大高度，需要自身滑动
            parent.requestDisallowInterceptTouchEvent(true)//不让外层parent拦截
            super.onTouchEvent(ev)//自身处理滑动
            return true
        }
        return super.onTouchEvent(ev)
    }
}
