/*
 * Opens a story list screen that takes no arguments. The launcher starts the activity, which sets
 * up the default toolbar and places a fresh story-list fragment in the shared container layout.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuStoryListFragment

class TaxiuStoryActivity : BaseUIActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    /**
     * replace swaps out any fragment already in R.id.content, so running this again leaves one
     * list instead of stacking two.
     */
    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, TaxiuStoryListFragment.newInstance())
            .commit()
    }

    override fun initListener() {

    }

    override fun getContentLayoutId() = R.layout.activity_container

    override fun getTitleText() = "它嗅故事"

    companion object StoryLauncher {

        fun start(activity: Activity) {
            val intent = Intent(activity, TaxiuStoryActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
