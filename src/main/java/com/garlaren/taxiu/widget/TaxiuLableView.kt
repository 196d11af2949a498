/*
 * A FlowLayout of selectable labels: addLable inflates one item per TaxiuLableBean, shows its TIP
 * text and attaches a LableClickListener that holds the item's child index. The selection is kept
 * in mCurCheckedPos as child indices. The checkedPos getter returns that same mutable list, which
 * the listener changes directly, and setChildChecked shows the state through each item's TextView
 * selected flag.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuLableBean

class TaxiuLableView : FlowLayout {

    private val mCurCheckedPos = ArrayList<Int>()

    val checkedPos: ArrayList<Int>
        get() = mCurCheckedPos

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun addLable(info: TaxiuLableBean) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_taxiu_lable, this, false)
        val tvLable = inflate.findViewById<TextView>(R.id.cb_lable)
        tvLable.text = info.TIP
        val childCount = childCount
        addView(inflate)
        // The index is the child count read before addView, so the first label is 0; a position
        // already in the checked list is drawn selected.
        if (mCurCheckedPos.contains(childCount)) {
            setChildChecked(childCount, true)
        } else {
            setChildChecked(childCount, false)
        }
        inflate.setOnClickListener(LableClickListener(this, childCount))
    }

    internal fun setChildChecked(i: Int, checked: Boolean) {
        // A position of -1 or one past the last child is ignored.
        if (i == -1 || i >= childCount)
            return
        val childAt = getChildAt(i)
        val tvLable = childAt.findViewById<TextView>(R.id.cb_lable)
        tvLable.isSelected = checked

    }

}
