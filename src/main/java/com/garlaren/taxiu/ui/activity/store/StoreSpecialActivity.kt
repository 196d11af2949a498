/*
 * A store special area page: back, search and category buttons over StoreSpecialFragment for the
 * area given in the launch intent.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.store.StoreSpecialFragment

/**
 * The area id and title come only from the launch intent; this activity keeps no other state.
 */
class StoreSpecialActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, areaId: Int, areaTitle: String) {
            // initView reads the area id back with default 0 and the title with default "".
            val intent = Intent(activity, StoreSpecialActivity::class.java)
            intent.putExtra("areaId", areaId)
            intent.putExtra("areaTitle", areaTitle)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_store_special

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        val title = intent.getStringExtra("areaTitle") ?: ""
        // The same title string is shown in the toolbar and also passed to the fragment, so the
        // two always match.
        findViewById<TextView>(R.id.tv_title).text = title
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, StoreSpecialFragment.newInstance(intent.getIntExtra("areaId", 0), title))
                .commit()
    }

    override fun initListener() {
        // Back closes this page; search and category open screens through listeners that hold this
        // activity.
        findViewById<View>(R.id.iv_back).setOnClickListener(FinishStoreSpecialClickListener(this))
        findViewById<View>(R.id.tv_search).setOnClickListener(StoreSpecialSearchClickListener(this))
        findViewById<View>(R.id.iv_category).setOnClickListener(StoreSpecialCategoryClickListener(this))
    }
}
