/*
 * "My questions": the questions I asked and the ones I answered, on two tabs (MineTalkListFragment).
 */
package com.garlaren.taxiu.ui.activity.mine.published

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.talk.MineTalkListFragment

/**
 * Two-tab host for the user's questions. launch opens it without extras.
 */
class PublishedTalkActivity : BaseUIActivity() {

    /**
     * Tab labels in page order. Their count is also the adapter's page count, so adding a title
     * adds a page.
     */
    private val titles = arrayOf("我的提问", "我的回答")

    override fun getContentLayoutId(): Int = R.layout.activity_contact_index

    override fun getTitleText(): String = "我的问答"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = titles.size

            // Pages are numbered from 1 for the fragment: tab 0, questions, gets 1 and tab 1,
            // answers, gets 2. The adapter calls this only when the manager holds no fragment for
            // that page yet.
            override fun getItem(position: Int): Fragment = MineTalkListFragment.newInstance(position + 1)
        }
        // The tabs are bound after the adapter is set and take their labels from titles.
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(viewPager, titles)
    }

    override fun initListener() {
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, PublishedTalkActivity::class.java))
        }
    }
}
