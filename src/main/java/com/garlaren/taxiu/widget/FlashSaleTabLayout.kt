/*
 * The flash sale's two time-slot tabs (today, tomorrow), laid out as this view's two children.
 * Tapping a tab marks it and tells tabListener the slot: 1 for today, 2 for tomorrow.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class FlashSaleTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var tabListener: ((Int) -> Unit)? = null

    fun setTabListener(listener: (Int) -> Unit) {
        tabListener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnClickListener { selectTab(0) }
        getChildAt(1)?.setOnClickListener(TabClickListener2(this))
    }

    fun selectTab(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
        tabListener?.invoke(index + 1)
    }
}
