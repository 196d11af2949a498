/*
 * Moves the product detail screen to its first tab. It jumps the pager to page 0 without
 * animation, marks tab 0 as selected, and has the activity switch its content to tab 0.
 */
package com.garlaren.taxiu.ui.activity.store

import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.NoScrollViewPager

internal class ProductDetailFirstTabClickListener(val activity: ProductDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<NoScrollViewPager>(R.id.view_pager).setCurrentItem(0, false)
        activity.tab_view.selectTab(0)
        activity.switchTab(0)
    }

}
