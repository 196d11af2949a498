/*
 * Hosts BalanceBillFragment inside the shared container layout, under a default toolbar and a
 * fixed title. It adds no listeners of its own and is opened through start.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.balance.BalanceBillFragment

class BalanceBillActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // replace swaps out whatever already sits in R.id.container, so running this again never
        // stacks a second fragment over an earlier one.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, BalanceBillFragment.newInstance())
                .commit()
    }

    override fun initListener() {
    }

    override fun getTitleText(): String {
        return "余额账单"
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, BalanceBillActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
