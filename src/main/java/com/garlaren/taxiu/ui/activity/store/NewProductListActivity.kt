/*
 * Hosts the new-product list fragment inside a generic container layout, under a default toolbar
 * with a Chinese title. The base activity supplies the layout, title and lifecycle hooks, and
 * initView puts the fragment into the container. A companion start method opens the screen from
 * any activity.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.NewProductListFragment

class NewProductListActivity : BaseUIActivity() {

    /**
     * The fragment is created on first access, which happens when initView first reads mFragment2.
     */
    private val mFragmentLazy: Lazy<NewProductListFragment> = lazy {
        NewProductListFragment.newInstance()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        //添加fragment
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, mFragment2)
                .commit()
    }

    override fun initListener() {
    }

    private val mFragment2: NewProductListFragment
        get() = mFragmentLazy.value

    override fun getContentLayoutId(): Int {
        return R.layout.activity_container
    }

    override fun getTitleText(): String { return "新品上新" }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, NewProductListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
