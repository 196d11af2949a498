/*
 * Moves the menu's selection to this item: the old index is unstyled first, then the new index is
 * stored and styled.
 */
package com.garlaren.taxiu.widget

import android.view.View

internal class MenuSelectClickListener(
    private val index: Int,
    private val menuLayout: MenuLayout,
    private val items: List<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        //取消旧选中项，再选中当前项
        menuLayout.updateItemState(false, menuLayout.selectedIndex)
        menuLayout.selectedIndex = index
        menuLayout.updateItemState(true, menuLayout.selectedIndex)
        // Notification comes last, so listeners see the new index; clicking the current item still
        // re-styles it and notifies.
        menuLayout.notifySelectChanged()
    }
}
