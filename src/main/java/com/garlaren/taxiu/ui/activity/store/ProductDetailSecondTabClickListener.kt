/*
 * Selects the product detail screen's second tab. It resets the pager to page 0 without animation,
 * marks tab 1 as selected, and has the activity switch to tab 1.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.NoScrollViewPager

internal class ProductDetailSecondTabClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<NoScrollViewPager>(R.id.view_pager).setCurrentItem(0, false)
        activity.tab_view.selectTab(1)
        activity.switchTab(1)
    }
}
