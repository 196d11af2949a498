/*
 * Hosts the points-exchange screen. start() opens it from any activity, initView fills the
 * container layout with a new IntegralExchangeFragment, and the toolbar menu links to the exchange
 * record screen. After normal handling, each menu selection is reported to the Sensors Data
 * tracker.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.coupon.IntegralExchangeFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 积分兑换界面
 */
class IntegralExchangeActivity : BaseUIActivity() {

    companion object launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, IntegralExchangeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initView() {
        // Uses replace rather than add, so the content container holds only this one fragment.
        supportFragmentManager.beginTransaction()
                .replace(R.id.content, IntegralExchangeFragment.newInstance())
                .commit()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {}

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun getTitleText(): String = "积分兑换"

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_exchange_record, menu)
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.integral_record) {
            ExchangeRecordActivity.start(this)
        }
        // The record screen opens first, then the item still goes to super, and super's result is
        // returned after tracking.
        val handled = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return handled
    }
}
