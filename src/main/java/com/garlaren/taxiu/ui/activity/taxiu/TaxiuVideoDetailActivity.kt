/*
 * Video detail screen for one item. The id arrives as an int extra, and a detail fragment is built
 * once from it and committed into this screen's own layout. The screen uses a translucent status
 * bar, no standard header and a separate back icon, and it calls Jzvd on pause and on back.
 */
package com.garlaren.taxiu.ui.activity.taxiu

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import cn.jzvd.Jzvd

import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.taxiu.TaxiuVideoDetailFragment

class TaxiuVideoDetailActivity : BaseUIActivity() {

    private val taxiuIdLazy: Int by lazy { intent.getIntExtra("taxiuId", 0) }

    /**
     * Created once per activity instance, so initView always commits the same fragment object for
     * the id.
     */
    private val fragmentLazy: TaxiuVideoDetailFragment by lazy {
        TaxiuVideoDetailFragment.newInstance(getTaxiuId())
    }

    override fun initView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content, getFragment())
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is added before super.onCreate, ahead of whatever the base class does. It only
        // exists from KitKat on, which is why the version is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        Jzvd.z()
    }

    override fun onBackPressed() {
        if (Jzvd.b()) {
            return
        }
        super.onBackPressed()                //回退键
    }

    override fun getContentLayoutId() = R.layout.activity_taxiu_video_detail

    override fun initData(savedInstanceState: Bundle?) {
        val parent = findViewById<LinearLayout>(R.id.ll_parent)
        // Turned off so the content can extend under the translucent status bar instead of being
        // padded below it.
        parent.fitsSystemWindows = false
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(TaxiuVideoDetailBackClickListener(this))
    }

    private fun getFragment() = fragmentLazy

    private fun getTaxiuId() = taxiuIdLazy

    override fun getHeaderLayoutId() = -1

    companion object VideoDetailLauncher {

        fun launch(activity: Activity, taxiuId: Int) {
            val intent = Intent(activity, TaxiuVideoDetailActivity::class.java)
            intent.putExtra("taxiuId", taxiuId)
            activity.startActivity(intent)
        }
    }
}
