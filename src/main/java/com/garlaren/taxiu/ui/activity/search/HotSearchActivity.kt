/*
 * The home screen's taxiu shortcut: the chosen (hot) posts (TaxiuListFragment, category 1) with a
 * search entry for posts.
 */
package com.garlaren.taxiu.ui.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.SearchActivity
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuListFragment

/**
 * Host for one TaxiuListFragment of category 1 plus a search entry. goHotSearch opens it without
 * extras.
 */
class HotSearchActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_hot_search

    override fun getTitleText(): String = "热门它秀"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // Outside a ViewPager nothing sets the visible hint, so it is set to true here before the
        // commit.
        supportFragmentManager.beginTransaction().replace(R.id.fl_hot, TaxiuListFragment.newInstance(1).apply { userVisibleHint = true }).commit()
    }

    override fun initListener() {
        // Search goes to SearchActivity in TAXIU mode, and the list here stays on category 1.
        findViewById<View>(R.id.tv_search).setOnClickListener { SearchActivity.launch(mActivity, SearchActivity.SearchType.TAXIU, 1) }
    }

    companion object {
        fun goHotSearch(activity: Activity) {
            activity.startActivity(Intent(activity, HotSearchActivity::class.java))
        }
    }
}
