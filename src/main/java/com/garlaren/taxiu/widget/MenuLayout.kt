/*
 * A row of menu entries of a store area (MenuBean): tapping one marks it (MenuSelectClickListener)
 * and opens the product list of its area and shop type.
 */
package com.garlaren.taxiu.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.bean.MenuBean
import com.garlaren.taxiu.ui.activity.store.ProductListActivity

class MenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * A value of -1 means no entry is selected, and setMenu puts it back to -1.
     * notifySelectChanged reads this value.
     */
    var selectedIndex = -1
    private var items: List<MenuBean> = ArrayList()

    init {
        orientation = HORIZONTAL
    }

    /**
     * A null list is treated as empty. All children are rebuilt, each with weight 1 and width 0,
     * so the entries share the row equally, and each listener gets its child's index.
     */
    fun setMenu(menus: List<MenuBean>?) {
        items = menus ?: ArrayList()
        removeAllViews()
        selectedIndex = -1
        for (i in items.indices) {
            val item = TextView(context)
            item.text = items[i].menu
            item.gravity = Gravity.CENTER
            item.setPadding(16, 16, 16, 16)
            item.setOnClickListener(MenuSelectClickListener(i, this, items))
            addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun updateItemState(selected: Boolean, index: Int) {
        // An index outside the children, such as -1, is ignored.
        if (index >= 0 && index < childCount) getChildAt(index).isSelected = selected
    }

    fun notifySelectChanged() {
        // Nothing is launched if the index is out of range or the context isn't an Activity. The
        // second argument passed is an empty string.
        val menu = items.getOrNull(selectedIndex) ?: return
        val activity = context as? Activity ?: return
        ProductListActivity.launch(activity, "", menu.AREA_TYPE_ID, menu.SHOP_TYPE_ID)
    }
}
