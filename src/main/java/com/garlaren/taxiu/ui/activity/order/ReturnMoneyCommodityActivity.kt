/*
 * Refunds and returns: two tabs, refund only (category 1) and return with refund (category 2),
 * each a ReturnInfoFragment listing the user's after-sale requests of that category.
 */
package com.garlaren.taxiu.ui.activity.order

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.order.ReturnInfoFragment

/**
 * Two-tab host for after-sale requests. It finds a view_pager and a tab_layout in its layout by
 * id.
 */
class ReturnMoneyCommodityActivity : BaseUIActivity() {

    /**
     * Tab labels in page order. Their count is the number of pages.
     */
    private val titles = arrayOf("退款", "退货")

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        val viewPager = findViewById(R.id.view_pager) as ViewPager
        // The adapter is set before SlidingTabLayout is bound, so the tabs can take their pages
        // from the pager.
        viewPager.adapter = ReturnPagerAdapter(supportFragmentManager)
        (findViewById(R.id.tab_layout) as SlidingTabLayout).setViewPager(viewPager, titles)
    }

    override fun initListener() {}

    override fun getContentLayoutId(): Int = R.layout.activity_red_packet_index

    override fun getTitleText(): String = "退款/售后"

    inner class ReturnPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The page position goes to the fragment unchanged: the refund tab gets 0 and the return
         * tab gets 1.
         */
        override fun getItem(position: Int): Fragment = ReturnInfoFragment.newInstance(position)

        override fun getCount(): Int = titles.size
    }
}
