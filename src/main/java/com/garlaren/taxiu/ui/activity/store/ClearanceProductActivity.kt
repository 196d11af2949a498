/*
 * Hosts the clearance product list (ClearanceProductFragment) under a default toolbar.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.ClearanceProductFragment

/**
 * Title-bar host for ClearanceProductFragment. No extras are read.
 */
class ClearanceProductActivity : BaseUIActivity() {

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        // The pet category is read once, when the fragment is created, so a later change does not
        // reach the list until the fragment is made again.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, ClearanceProductFragment.newInstance(AppSettings.getPetCategory()))
                .commit()
    }

    override fun initListener() {
    }

    override fun getContentLayoutId(): Int = R.layout.activity_container

    override fun getTitleText(): String = "清仓特卖"

    companion object {
        @JvmStatic
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, ClearanceProductActivity::class.java))
        }
    }
}
