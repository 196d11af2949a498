/*
 * Hosts DeliveryAddressFragment in a container layout under a default toolbar. start launches it
 * with a "type" extra, and initView forwards that extra to the fragment, falling back to
 * currentType when the extra is absent.
 */
package com.garlaren.taxiu.ui.activity.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.address.DeliveryAddressFragment

/**
 * @describe 收货地址管理
 */

class DeliveryAddressActivity : BaseUIActivity() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String {
        return "收货地址"
    }

    override fun initView() {
        // For example, start(activity, 0) gives the fragment 0, while an intent with no "type"
        // extra gives it 1.
        val fragment = DeliveryAddressFragment.newInstance(intent.getIntExtra("type", currentType))
        // replace swaps out any fragment already in the container rather than stacking another on
        // top.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initListener() {

    }

    companion object {

        private val DEFAULT_TYPE = 0

        /**
         * This is shared by every instance, but no code in this class assigns it, so the fallback
         * stays 1.
         */
        private var currentType = 1

        fun getDefaultType(): Int {
            return DEFAULT_TYPE
        }

        fun getCurrentType(): Int {
            return currentType
        }

        fun launch(activity: Activity, type: Int) {
            val intent = Intent(activity, DeliveryAddressActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
