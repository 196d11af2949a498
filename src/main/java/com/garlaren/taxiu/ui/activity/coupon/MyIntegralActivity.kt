/*
 * Shows red packets and points as two swipeable tabs. start() passes an action extra and initData
 * finds the pager and tab bar. initView gives the pager an adapter and picks the opening tab from
 * that action.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.coupon.MyIntegralFragment
import com.garlaren.taxiu.ui.fragment.coupon.MyRedPacketFragment

/**
 * 红包积分界面
 */
class MyIntegralActivity : BaseUIActivity() {

    companion object MyIntegralLauncher {
        fun launch(activity: Context, action: Int) {
            val intent = Intent(activity, MyIntegralActivity::class.java)
            intent.putExtra("action", action)
            activity.startActivity(intent)
        }
    }

    private var viewPager: ViewPager? = null
    private var tabLayout: SlidingTabLayout? = null

    private val titles = arrayOf("我的红包", "我的积分")

    /**
     * Read from the intent only once, on first access; a missing extra reads as 0.
     */
    private val actionLazy: Lazy<Int> = lazy { intent.getIntExtra("action", 0) }

    private fun getContact() = actionLazy.value

    /**
     * Uses the views that initData looked up; the safe calls skip them while they are null.
     */
    override fun initView() {
        viewPager?.adapter = RedPacketAdapter(supportFragmentManager)
        tabLayout?.setViewPager(viewPager, titles)
        // Action 1 opens the points tab; every other value, 0 included, opens the red packet tab.
        if (getContact() == 1) {
            tabLayout?.currentTab = 1
        } else {
            tabLayout?.currentTab = 0
        }
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
        viewPager = findViewById(R.id.view_pager) as ViewPager
        tabLayout = findViewById(R.id.tab_layout) as SlidingTabLayout
    }

    override fun initListener() {}

    override fun getContentLayoutId(): Int = R.layout.activity_red_packet_index

    override fun getTitleText(): String = "红包积分"

    /**
     * Inner so getCount can read titles. Two titles give two pages, with position 0 showing red
     * packets and any other position showing points.
     */
    open inner class RedPacketAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment = if (position == 0) {
            MyRedPacketFragment.newInstance()
        } else {
            MyIntegralFragment.newInstance()
        }

        override fun getCount(): Int = titles.size
    }
}
