/*
 * Lays out a RelativeLayout with a badge TextView pinned to its top-left corner; the badge is
 * built lazily and attached once XML inflation finishes, after which setCircleNum fills in the
 * text and shows it.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R

class CircleHomeTextview : RelativeLayout {

    /**
     * Starts at 8dp, but the attribute constructor overwrites it before the lazy badge reads it,
     * because field initializers run before the constructor body.
     */
    private var rightMargin = DensityUtils.dp2px(context, 8f)

    private val circleTextView by lazy {

        TextView(context).apply {
            var params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.rightMargin = rightMargin
            layoutParams = params

            setBackgroundResource(R.drawable.shape_message_bg)
            setTextColor(resources.getColor(R.color.white))
            gravity = Gravity.CENTER
        }

    }


    /**
     * Runs only when the view is inflated from XML, so a view created in code never has the badge
     * attached.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(circleTextView)


    }

    fun setCircleNum(num: String) {
        circleTextView.text = num
        circleTextView.visibility = View.VISIBLE


    }

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleMenuLayout, defStyleAttr, 0)
        // Takes the first CircleMenuLayout attribute in pixels and falls back to 0, not 8dp, when
        // the attribute is not set.
        rightMargin = a.getDimensionPixelSize(0, 0)

        a.recycle()
    }
}
