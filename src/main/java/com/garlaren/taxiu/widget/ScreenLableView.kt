/*
 * The labels of one filter group; at most one is picked. A tap on a label picks it, a tap on the
 * picked one clears it (ScreenLabelClickListener), and selectListener hears the picked info or
 * null.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductExpertScreenBean

class ScreenLableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var selectedIndex = -1
    var selectListener: ((ProductExpertScreenBean.ScreenInfo?) -> Unit)? = null
    val items = ArrayList<ProductExpertScreenBean.ScreenInfo>()

    init {
        orientation = VERTICAL
    }

    fun setCheckedChangeListener(listener: (ProductExpertScreenBean.ScreenInfo?) -> Unit) {
        selectListener = listener
    }

    /** Adds a label; a checkable one picks its info when tapped. */
    fun addItem(info: ProductExpertScreenBean.ScreenInfo, checkable: Boolean) {
        val label = LayoutInflater.from(context).inflate(R.layout.item_screen_label, this, false) as TextView
        label.text = info.MODULE_CONTENT
        if (checkable) label.setOnClickListener(ScreenLabelClickListener(this, items.size, info))
        items.add(info)
        addView(label)
    }

    /** Drops the labels with their infos, so that labels added again count from the first. */
    override fun removeAllViews() {
        super.removeAllViews()
        items.clear()
        selectedIndex = -1
    }

    fun getSelected(): ProductExpertScreenBean.ScreenInfo? = items.getOrNull(selectedIndex)

    fun clearSelection() {
        setLabelSelected(this, selectedIndex, false)
        selectedIndex = -1
    }

    companion object {
        @JvmStatic
        fun setLabelSelected(view: ScreenLableView, index: Int, selected: Boolean) {
            if (index >= 0 && index < view.childCount) view.getChildAt(index).isSelected = selected
        }
    }
}
