/*
 * Hosts the flash-sale list. The activity only supplies its title and the shared container layout,
 * shows the default toolbar, and places a FlashSaleListFragment, which does the listing, into
 * fl_content.
 */
package com.garlaren.taxiu.ui.activity.store.flashsale

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.flashsale.FlashSaleListFragment

class FlashSaleActivity : BaseUIActivity() {
    override fun getTitleText(): String = "限时抢购"

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    /**
     * Using replace rather than add leaves only one list fragment in fl_content each time initView
     * runs.
     */
    override fun initView() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, FlashSaleListFragment.newInstance())
                .commit()
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FlashSaleActivity::class.java))
        }
    }
}
