/*
 * Shows the product list for one coupon. The launcher puts the coupon id into the intent, and
 * initData reads it, using 0 when it is absent, and wires the back button and screen layout.
 * initView then places a ProductListCouponFragment built from that id into fl_container. Because
 * the fragment is created from the couponId field, the id must be read before initView runs.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.jumpbox.jumpboxlibrary.utils.LogUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.store.ProductListCouponFragment
import com.garlaren.taxiu.widget.ScreenLayout
import kotlinx.android.synthetic.main.activity_product_list_coupon.*

class ProductListCouponActivity : BaseActivity() {
    private var couponId: Int = 0

    private var screenLayout: ScreenLayout? = null
    private lateinit var fragment: ProductListCouponFragment

    override fun initData(bundle: Bundle?) {
        couponId = intent.getIntExtra("couponId", 0)
        tv_back.setOnClickListener { finish() }

        screenLayout = findViewById(R.id.screen_layout_container)
        screenLayout?.setBackgroupView(fl_container)
    }

    override fun initView() {
        fragment = ProductListCouponFragment.newInstance(couponId)
        val  bt = supportFragmentManager.beginTransaction()
             bt.replace(R.id.fl_container, fragment)
            .commit()


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.log("tag", intent.toString())
        // Only the field changes here, and a null intent or a missing extra leaves the id at 0.
        couponId = intent?.getIntExtra("couponId", 0) ?: 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_list_coupon
    }

    override fun initListener() {

    }



    companion object CouponLauncher {
        fun launch(activity: Activity, couponId: Int) {
            var intent = Intent(activity, ProductListCouponActivity::class.java)
            // This key must match the one read in initData and onNewIntent.
            intent.putExtra("couponId", couponId)
            activity.startActivity(intent)
        }
    }
}
