/*
 * Shows the share-for-free screen as a two-page ViewPager, with today's shares on page 0 and the
 * user's own on page 1, and two tab layouts kept in step with it. Tab clicks move the pager, and
 * page changes call selectTab to move the highlight. The menu's rule item fetches the rules once,
 * keeps them in rule, and shows them in a popup.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout

import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ShareFreeRuleBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.sharefree.MineShareFreeFragment
import com.garlaren.taxiu.ui.fragment.store.sharefree.TodayShareFreeFragment
import com.garlaren.taxiu.widget.FreeRulePopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 助力免单 _ 今日分享 / 我的分享页面
 *
 */
class ShareFreeActivity : BaseUIActivity() {

    /**
     * Internal so ShareFreeRuleCallback can store the fetched rules here; null means not fetched
     * yet, or the last response had a non-zero code.
     */
    internal var rule: ShareFreeRuleBean? = null

    override fun getContentLayoutId(): Int = R.layout.activity_share_free

    override fun getTitleText(): String = "助力免单-免费拿"

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_share_today_free)
                .setOnClickListener(ShareFreeTabClickListener(this))
        findViewById<LinearLayout>(R.id.ll_share_mine_free)
                .setOnClickListener(SharePagerClickListener(this))
        findViewById<ViewPager>(R.id.view_pager)
                .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(
                            position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Position 0 maps to the today tab and any other position to the mine tab,
                    // matching the adapter's page order.
                    override fun onPageSelected(position: Int) {
                        selectTab(findViewById<LinearLayout>(if (position == 0) R.id.ll_share_today_free else R.id.ll_share_mine_free))
                    }
                })
        // Asks for login when the user is not logged in yet; both tabs and the pager listener are
        // set up either way.
        AppSettings.requireLogin()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // Starts with the today tab highlighted because the pager opens on page 0.
        selectTab(findViewById<LinearLayout>(R.id.ll_share_today_free))
        findViewById<ViewPager>(R.id.view_pager)
                .adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0)
                    TodayShareFreeFragment()
                else
                    MineShareFreeFragment()
            }

            override fun getCount(): Int = 2
        }
    }

    /**
     * 高亮显示对应 Tab
     */
    internal fun selectTab(group: ViewGroup) {
        val todayLayout = findViewById<LinearLayout>(R.id.ll_share_today_free)
        // Every child of both tab layouts gets isSelected, true only inside the layout whose id
        // matches group; for example, passing the mine layout clears all today children and marks
        // all mine children.
        for (i in 0 until todayLayout.childCount) {
            val childAt = todayLayout.getChildAt(i)
            childAt.isSelected = group.id == todayLayout.id
        }
        val mineLayout = findViewById<LinearLayout>(R.id.ll_share_mine_free)
        for (i in 0 until mineLayout.childCount) {
            val childAt = mineLayout.getChildAt(i)
            childAt.isSelected = group.id == mineLayout.id
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_share_free_rule, menu)
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_rule) {
            // By the time this block runs, rule is set: either it was already cached, or the
            // callback assigned it just before invoking the block.
            requestRuleThen {
                FreeRulePopup(mActivity, rule!!).showPopup()
            }
        }
        // Super and the tracking call run for every item, including the rule item.
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }

    private fun requestRuleThen(function: () -> Unit) {
        // A failed response leaves rule null, so the next tap sends the request again.
        if (rule == null) {
            ApiClient.getService()
                    .getFreeShareRule(AppSettings.getUserId())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ShareFreeRuleCallback(this, function, mActivity, true))
        } else function()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ShareFreeActivity::class.java))
        }
    }
}
