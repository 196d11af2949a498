/*
 * Click handler that moves the share-free screen's ViewPager to its second page, then tells
 * ShareFreeActivity to select the clicked view as the current tab.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R

class SharePagerClickListener(private val activity: ShareFreeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 切换到第二页
        val pager = activity.findViewById<View>(R.id.view_pager) as ViewPager
        pager.currentItem = 1
        // The clicked view must be a ViewGroup, because it is cast before being passed on.
        activity.selectTab(v as ViewGroup)
    }
}
