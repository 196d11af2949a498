/*
 * Click listener that moves the given ViewPager to its second page, index 1.
 */
package com.garlaren.taxiu.widget

import android.support.v4.view.ViewPager
import android.view.View

internal class PagerSecondClickListener(
        val pager: ViewPager
) : View.OnClickListener {
    override fun onClick(v: View?) {
        pager.currentItem = 1
    }
}
