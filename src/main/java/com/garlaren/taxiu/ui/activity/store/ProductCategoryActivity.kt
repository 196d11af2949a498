/*
 * Product categories of one pet category: a back button, a search box that opens the store
 * search, and ProductCategoryFragment with the parent list and the grid of sub-categories and
 * brands. Picking a category closes the screen.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.store.ProductCategoryFragment

class ProductCategoryActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, type: Int) {
            val intent = Intent(activity, ProductCategoryActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_product_category

    override fun initData(bundle: Bundle?) {
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, ProductCategoryFragment.newInstance(intent.getIntExtra("type", 0)))
                .commit()
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(ProductCategoryBackClickListener(this))
        findViewById<View>(R.id.tv_search).setOnClickListener(ProductCategorySearchClickListener(this))
    }

    fun onCategorySelected() {
        finish()
    }
}
