/*
 * "My posts": the posts I published, pictures and videos on two tabs (PublishedTaxiuFragment).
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
import com.garlaren.taxiu.ui.fragment.mine.published.PublishedTaxiuFragment

/**
 * Two-tab host for the user's own posts. launch opens it without extras.
 */
class PublishedTaxiuActivity : BaseUIActivity() {

    /**
     * Tab labels in page order, pictures then videos. Their count sets the number of pages.
     */
    private val titles = arrayOf("图片", "视频")

    override fun getContentLayoutId(): Int = R.layout.activity_contact_index

    override fun getTitleText(): String = "我的它秀"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = titles.size

            // The position is passed unchanged, so pictures get 0 and videos get 1.
            // FragmentPagerAdapter calls this only for a page it has no fragment for yet.
            override fun getItem(position: Int): Fragment = PublishedTaxiuFragment.create(position)
        }
        // The tab strip takes the pager and the labels together, so this call comes after the
        // adapter is set.
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(viewPager, titles)
    }

    override fun initListener() {
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, PublishedTaxiuActivity::class.java))
        }
    }
}
