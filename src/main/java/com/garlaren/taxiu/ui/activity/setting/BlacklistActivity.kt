/*
 * Shows the blacklist screen by placing a BlacklistFragment in the shared container layout, under
 * a default toolbar titled 黑名单. start() is the entry point and needs an Activity to launch from.
 */
package com.garlaren.taxiu.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.setting.BlacklistFragment

class BlacklistActivity : BaseUIActivity() {

    companion object {

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BlacklistActivity::class.java))
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "黑名单"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    override fun initView() {
        // replace swaps whatever the content container holds for a new fragment each time initView
        // runs.
        supportFragmentManager.beginTransaction().replace(R.id.content, BlacklistFragment.FACTORY.newInstance()).commit()
    }
}
