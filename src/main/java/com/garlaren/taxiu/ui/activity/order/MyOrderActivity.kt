/*
 * My orders: five swipeable tabs (all, to pay, to send, to receive, to evaluate), each an
 * OrderListFragment of that TYPE. The "status" extra (0 to 4) from the mine tab picks the tab.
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
import com.garlaren.taxiu.ui.fragment.order.OrderListFragment

class MyOrderActivity : BaseUIActivity() {

    private val titles = arrayOf("全部", "待付款", "待发货", "待收货", "待评价")

    private var viewPager: ViewPager? = null
    private var tabLayout: SlidingTabLayout? = null

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
        viewPager = findViewById(R.id.view_pager) as ViewPager
        tabLayout = findViewById(R.id.tab_layout) as SlidingTabLayout
    }

    override fun initView() {
        viewPager?.adapter = OrderPagerAdapter(supportFragmentManager)
        tabLayout?.setViewPager(viewPager, titles)
        tabLayout?.currentTab = intent.getIntExtra("status", 0).coerceIn(0, titles.size - 1)
    }

    override fun initListener() {}

    override fun getContentLayoutId(): Int = R.layout.activity_red_packet_index

    override fun getTitleText(): String = "我的订单"

    inner class OrderPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = OrderListFragment.newInstance(position)

        override fun getCount(): Int = titles.size
    }
}
