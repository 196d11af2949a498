/*
 * Hosts the group-purchase screen. The activity supplies its title and the shared container
 * layout, shows the default toolbar, and swaps a GroupPurchaseFragment into fl_content, where the
 * content lives.
 */
package com.garlaren.taxiu.ui.activity.store.grouppurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.grouppurchase.GroupPurchaseFragment

class GroupPurchaseActivity : BaseUIActivity() {
    override fun getTitleText(): String = "优惠团购"

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, GroupPurchaseFragment.create())
                .commit()
    }

    companion object {
        /**
         * Launches with a bare Intent; no extras are needed because the fragment is built without
         * arguments.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GroupPurchaseActivity::class.java))
        }
    }
}
