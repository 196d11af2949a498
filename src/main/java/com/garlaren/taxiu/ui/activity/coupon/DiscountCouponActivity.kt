/*
 * Coupon list screen that hosts DiscountCouponFragment in the shared container layout under a
 * fixed title. Its toolbar menu has an entry that opens IntegralExchangeActivity.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.coupon.DiscountCouponFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 优惠券列表
 */
class DiscountCouponActivity : BaseUIActivity() {


    companion object {
        /**
         * Launches the screen from any activity with a plain intent; no extras are passed, and the
         * fragment is built without arguments.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, DiscountCouponActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    override fun initView() {
        // Using replace rather than add leaves a single fragment in layout_container, even if
        // initView runs again.
        supportFragmentManager.beginTransaction().replace(R.id.layout_container, DiscountCouponFragment.newInstance()).commit()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "我的优惠券"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_integral_exhcange, menu)
        return true
    }

    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item!! throws if null arrives. A matching id only starts the exchange screen; control
        // then still falls through to the superclass.
        if (item!!.itemId == R.id.integral_exchange) {
            startActivity(Intent(this, IntegralExchangeActivity::class.java))
        }
        // The superclass result is returned for every item, including the exchange entry, after
        // the selection is tracked.
        val selected = super.onOptionsItemSelected(item)
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return selected
    }
}
