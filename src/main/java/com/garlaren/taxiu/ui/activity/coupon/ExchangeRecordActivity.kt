/*
 * Exchange record screen that places ExchangeRecordFragment into the shared container layout under
 * a fixed title, with the default toolbar set up in initData.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.coupon.ExchangeRecordFragment

class ExchangeRecordActivity : BaseUIActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ExchangeRecordActivity::class.java)
            activity.startActivity(intent)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {
    }

    override fun initView() {
        // Using replace keeps only this fragment in layout_container.
        supportFragmentManager.beginTransaction().replace(R.id.layout_container, ExchangeRecordFragment.newInstance()).commit()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "兑换记录"
    }
}
