/*
 * Click listener that moves the given ViewPager to its first page, index 0.
 */
package com.garlaren.taxiu.widget

import android.support.v4.view.ViewPager
import android.view.View

internal class PagerFirstClickListener(val pager: ViewPager) : View.OnClickListener {
    override fun onClick(v: View?) {
        pager.currentItem = 0
    }
}
