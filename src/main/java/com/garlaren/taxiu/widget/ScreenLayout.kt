/*
 * The sort bar over a product list: "综合" opens SortPopup (composite or by comments), "销量" sorts
 * by sales, "价格" flips between price up and down, and "筛选" calls screenCallback (the filter
 * drawer). Every change of screenType marks the picked item and tells sortListener.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R

class ScreenLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    enum class ScreenType { NONE, NORMAL_SORT, COMMENT_SORT, SALE_SORT, PRICE_TOP_SORT, PRICE_BOTTOM_SORT }

    interface ScreenSortListener {
        fun onSortChanged(sortType: ScreenType)
    }

    var anchorView: View? = null
    var screenCallback: ((View) -> Unit)? = null
    var sortListener: ScreenSortListener? = null

    var screenType: ScreenType = ScreenType.NONE
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_sort_normal).isSelected = value == ScreenType.NORMAL_SORT || value == ScreenType.COMMENT_SORT
            findViewById<TextView>(R.id.tv_sort_sale).isSelected = value == ScreenType.SALE_SORT
            findViewById<TextView>(R.id.tv_sort_price).isSelected = value == ScreenType.PRICE_TOP_SORT || value == ScreenType.PRICE_BOTTOM_SORT
            sortListener?.onSortChanged(value)
        }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_screen_bar, this, true)
        findViewById<View>(R.id.tv_sort_normal).setOnClickListener(SortOpenClickListener(this))
        findViewById<View>(R.id.tv_sort_sale).setOnClickListener(SaleSortClickListener(this))
        findViewById<View>(R.id.tv_sort_price).setOnClickListener(PriceSortClickListener(this))
        findViewById<View>(R.id.tv_screen).setOnClickListener(ScreenCallClickListener(this))
    }

    fun setBackgroupView(view: View) {
        anchorView = view
    }
}
