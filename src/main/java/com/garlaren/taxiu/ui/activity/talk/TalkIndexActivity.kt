/*
 * The question-and-answer index: one TalkListFragment page per category under a tab strip, and
 * a button to ask a question (PublishClickListener).
 */
package com.garlaren.taxiu.ui.activity.talk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import com.flyco.tablayout.SlidingTabLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.talk.TalkListFragment

/**
 * The tab titles and the pages come from the same array, so the count of pages and of tabs always
 * agree.
 */
class TalkIndexActivity : BaseActivity() {

    /**
     * The order sets both the tab order and the category id of each page: 常识 is 1 and 驯养 is 5.
     */
    val categoryNames = arrayOf("常识", "疾病", "护理", "喂养", "驯养")

    override fun getLayoutId(): Int = R.layout.activity_talk_index

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = categoryNames.size

            // Position 0 becomes category 1. FragmentPagerAdapter calls this only when it has no
            // fragment for that position yet.
            override fun getItem(position: Int): Fragment = TalkListFragment.newInstance(position + 1)
        }
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(viewPager, categoryNames)
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_publish_talk).setOnClickListener(PublishClickListener(this))
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, TalkIndexActivity::class.java))
        }

        /**
         * Lets PublishClickListener reach the activity without holding its internals.
         */
        fun getActivity(activity: TalkIndexActivity): Activity = activity.mActivity
    }
}
