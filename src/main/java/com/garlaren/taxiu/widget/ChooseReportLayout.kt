/*
 * Keeps a single-choice list of report labels: each added item is inflated from a layout, and
 * tapping one calls setChecked, which ticks that item's CheckBox, clears all others and records
 * the index in checkedPos.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R

class ChooseReportLayout : LinearLayout {


    var checkedPos = 0
        private set

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Assumes every child is a ViewGroup whose second child is a CheckBox; a pos outside 0 until
     * childCount unchecks everything and leaves checkedPos unchanged.
     */
    fun setChecked(pos: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as ViewGroup).apply {
                (getChildAt(1) as CheckBox).isChecked = i == pos
                if (i == pos)
                    checkedPos = i
            }

        }
    }

    fun addLabel(lableStr: String) {

        val item = inflater.inflate(R.layout.item_report, this, false) as ViewGroup
        val tv = item.findViewById<TextView>(R.id.tv_report_name)
        tv.text = lableStr
        // the new item's index is the child count before it is added
        val position = childCount
        item.setOnClickListener { setChecked(position) }
        addView(item)
        // Re-applies the current choice so a new item starts unchecked, except the very first
        // item, which is ticked because checkedPos starts at 0.
        setChecked(checkedPos)

    }


}
