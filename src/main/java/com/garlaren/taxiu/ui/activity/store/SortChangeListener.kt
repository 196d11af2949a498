/*
 * Refreshes the product list through the presenter on every sort change, without reading the new
 * sort type.
 */
package com.garlaren.taxiu.ui.activity.store

import com.garlaren.taxiu.widget.ScreenLayout

class SortChangeListener(private val activity: ProductListActivity) : ScreenLayout.ScreenSortListener {
    override fun onSortChanged(sortType: ScreenLayout.ScreenType) {
        ProductListActivity.getPresenter(activity).refresh()
    }

}
