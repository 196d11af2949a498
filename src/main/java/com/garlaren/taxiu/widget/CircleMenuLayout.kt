/*
 * A tile of the mine tab (RelativeLayout) with a count badge in its top-right corner, set by
 * setCircleNum: a count above 0 shows, 0 hides the badge. The badge's right margin comes from the
 * cml_rightMargin attribute.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.R

class CircleMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private val circleTextView: TextView

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleMenuLayout, defStyleAttr, 0)
        val rightMargin = a.getDimensionPixelSize(R.styleable.CircleMenuLayout_cml_rightMargin, 0)
        a.recycle()
        circleTextView = TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                this.rightMargin = rightMargin
            }
            setBackgroundResource(R.drawable.shape_message_bg)
            setTextColor(resources.getColor(R.color.white))
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(circleTextView)
    }

    fun setCircleNum(num: Int) {
        circleTextView.text = num.toString()
        circleTextView.visibility = if (num > 0) View.VISIBLE else View.GONE
    }
}
