/*
 * Shows the membership card screen by putting a VipFragment into a generic container layout under
 * the default toolbar.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.vip.VipFragment

class VipActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "会员卡"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // replace instead of add keeps a single VipFragment in the container even if initView runs
        // again.
        supportFragmentManager.beginTransaction().replace(R.id.container, VipFragment()).commit()
    }

    override fun initListener() {}

    companion object {
        fun launch(activity: Context) {
            activity.startActivity(Intent(activity, VipActivity::class.java))
        }
    }
}
