/*
 * Shows video tabs for the logged-in user and the requested type. initView sends the
 * featured-video and tab-list requests, combines them with ResultZipper into one list, and passes
 * that list to a StoreVideoTabsSubscriber built with this activity. setupViewPager then fills the
 * pager with one StoreVideoListFragment per tab and links the tab strip to it.
 */
package com.garlaren.taxiu.ui.activity.store.video

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.StoreVideoTabBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.StoreVideoListFragment
import kotlinx.android.synthetic.main.activity_store_video_index.*
import rx.Observable

class StoreVideoIndexActivity : BaseUIActivity() {
    /**
     * Read once, on first use, from the "type" extra. It defaults to 1 when the extra is absent
     * and is shared by both requests and every fragment.
     */
    private val mType by lazy { intent.getIntExtra("type", 1) }

    override fun getTitleText() = "潮品视频"

    override fun getContentLayoutId() = R.layout.activity_store_video_index

    override fun initView() {
        val hot = ApiClient.getService().getTodayRecommendVideo(AppSettings.getLoginUserId(), mType)
        val tabs = ApiClient.getService().getStoreVideoGroups(AppSettings.getLoginUserId(), mType)
        // The content area is shown at once, before either request finishes.
        showContent()
        // zip emits only after both requests have emitted, and it fails if either request fails.
        Observable.zip(hot, tabs, ResultZipper)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(StoreVideoTabsSubscriber(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    internal fun setupViewPager(tabs: List<StoreVideoTabBean>) {
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = tabs.size

            // The pager calls this only for positions with no cached fragment; each fragment is
            // keyed by its tab's SHOP_TYPE_ID.
            override fun getItem(position: Int): Fragment = StoreVideoListFragment.newInstance(mType, tabs[position].SHOP_TYPE_ID)

            override fun getPageTitle(position: Int): CharSequence = tabs[position].TYPE_NAME
        }
        // This must come after the adapter is set, because tab titles are read from getPageTitle.
        tab_layout.setupWithViewPager(view_pager)
    }

    companion object
}
