/*
 * Hosts BankCardFragment in the shared container layout and passes it the bankType that start
 * placed in the launching Intent.
 */
package com.garlaren.taxiu.ui.activity.balance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.balance.BankCardFragment

class BankCardActivity : BaseUIActivity() {

    /**
     * The value is read lazily, on first use in initView, after the Intent is available. A missing
     * extra yields 0.
     */
    private val bankType: Int by lazy {
        intent.getIntExtra("bankType", 0)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun initData(savedInstanceState: Bundle?) {

        initDefaultToolbar()

    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, BankCardFragment.newInstance(bankType))
            .commit()
    }

    override fun initListener() {
    }

    override fun getTitleText(): String {
        return "我的银行卡"
    }

    companion object {

        fun start(activity: Activity, bankType: Int) {
            val intent = Intent(activity, BankCardActivity::class.java)
            // This key must match the one read by bankType; otherwise the fragment always receives
            // 0.
            intent.putExtra("bankType", bankType)
            activity.startActivity(intent)
        }
    }
}
