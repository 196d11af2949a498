/*
 * Hosts the picture detail screen for one item. The launcher puts the id into the intent, and the
 * activity reads it lazily and passes it to a fragment placed in the shared container layout;
 * initData sets up the default toolbar.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuPictureDetailFragment

class TaxiuPictureDetailActivity : BaseUIActivity() {

    /**
     * Read once, on first use, and cached. A missing extra yields 0, which reaches the fragment
     * unchanged.
     */
    private val taxiuIdLazy: Int by lazy { intent.getIntExtra("taxiuId", 0) }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, TaxiuPictureDetailFragment.newInstance(getTaxiuId()))
            .commit()
    }

    override fun initListener() {

    }

    override fun getContentLayoutId() = R.layout.activity_container

    override fun getTitleText() = "它秀"

    private fun getTaxiuId() = taxiuIdLazy

    companion object PictureDetailLauncher {

        fun launch(activity: Activity, taxiuId: Int) {
            val intent = Intent(activity, TaxiuPictureDetailActivity::class.java)
            intent.putExtra("taxiuId", taxiuId)
            activity.startActivity(intent)
        }
    }
}
