/*
 * One filter group of the product list's filter drawer: its title, the picked value and its
 * labels (the first three until expanded). A tap on the title expands or folds the labels; for
 * the brand group it opens ProductBrandScreenPopup instead (ScreenLayoutClickListener).
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductExpertScreenBean

class ProductExpertScreenLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var isExpanded = false
    var screenBean: ProductExpertScreenBean? = null
        private set

    val isBrandMode: Boolean
        get() = screenBean?.MODULE == "BRAND"

    /** The picked value: a label of the group or a brand from the popup. */
    var screenInfo: ProductExpertScreenBean.ScreenInfo? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tv_screen_value).text = value?.value ?: value?.MODULE_CONTENT ?: ""
        }

    fun setData(bean: ProductExpertScreenBean) {
        screenBean = bean
        findViewById<TextView>(R.id.tv_screen_title).text = bean.TITLE
        val flow = findViewById<ScreenLableView>(R.id.flow_layout)
        flow.removeAllViews()
        for (info in bean.LIST.orEmpty()) flow.addItem(info, true)
        flow.setCheckedChangeListener { screenInfo = it }
        findViewById<View>(R.id.tv_screen_title).setOnClickListener(ScreenLayoutClickListener(this))
        refreshExpanded()
    }

    fun refreshExpanded() {
        val flow = findViewById<ScreenLableView>(R.id.flow_layout)
        for (i in 0 until flow.childCount) {
            flow.getChildAt(i).visibility = if (isExpanded || i < 3) View.VISIBLE else View.GONE
        }
    }

    /** The value sent for this group: the brand id for brands, the label text otherwise; "0" when none. */
    fun getSelectedValue(): String {
        val info = screenInfo ?: return "0"
        if (isBrandMode) return if (!info.code.isNullOrEmpty()) info.code else info.MODULE_ID.toString()
        return info.MODULE_CONTENT ?: "0"
    }

    fun reset() {
        findViewById<ScreenLableView>(R.id.flow_layout).clearSelection()
        screenInfo = null
    }
}
