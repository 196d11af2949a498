/*
 * My group buys: tabs for all, gathering, formed and failed teams, each a GroupFragment of that
 * team status; a row opens GroupDetailActivity.
 */
package com.garlaren.taxiu.ui.activity.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.group.GroupFragment

class GroupBookingActivity : BaseUIActivity() {

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, GroupBookingActivity::class.java))
        }
    }

    /**
     * Positions 0 to 3 pair with these titles, and the pager's page count comes from this array's
     * size.
     */
    private val titles = arrayOf("全部", "拼团中", "拼团成功", "拼团失败")

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        val viewPager = findViewById(R.id.view_pager) as ViewPager
        // getItem creates a new GroupFragment for each position it is asked for, passing the
        // position (0 to 3) to it.
        viewPager.adapter = GroupPagerAdapter(supportFragmentManager)
        (findViewById(R.id.tab_layout) as SlidingTabLayout).setViewPager(viewPager, titles)
    }

    override fun initListener() {}

    /**
     * Borrows the red packet index layout, which supplies view_pager and tab_layout.
     */
    override fun getContentLayoutId(): Int = R.layout.activity_red_packet_index

    override fun getTitleText(): String = "我的拼团"

    inner class GroupPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = GroupFragment.newInstance(position)

        override fun getCount(): Int = titles.size
    }
}
