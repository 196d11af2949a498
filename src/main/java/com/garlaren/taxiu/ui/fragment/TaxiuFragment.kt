/*
 * Taxiu tab holding a ViewPager of three TaxiuListFragment pages bound to a
 * CustomSlidingTabLayout, with a search click handler on the top text. The page count comes from
 * tabTitles, so the titles array and the pages stay in step.
 */
package com.garlaren.taxiu.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIFragment
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuListFragment
import com.garlaren.taxiu.widget.CustomSlidingTabLayout

class TaxiuFragment : BaseUIFragment() {
    /**
     * The array size sets the pager's page count.
     */
    val tabTitles = arrayOf("精选", "发现", "关注")

    override fun getContentLayoutId(): Int = R.layout.fragment_taxiu_index

    override fun getHeaderLayoutId(): Int = -1

    override fun initListener() {
        contentView!!.findViewById<TextView>(R.id.tv_search).setOnClickListener(TaxiuSearchClickListener(this))
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        contentView!!.findViewById<ViewPager>(R.id.view_pager).adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getItem(position: Int): Fragment {
                // Position 0..2 becomes argument 1..3 for each list page.
                return TaxiuListFragment.newInstance(position + 1)
            }
        }
        contentView!!.findViewById<CustomSlidingTabLayout>(R.id.tab_layout).setViewPager(contentView!!.findViewById(R.id.view_pager), tabTitles)
        // Set after the tab layout is bound so the pager opens on the second of the three tabs.
        contentView!!.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
    }
}
