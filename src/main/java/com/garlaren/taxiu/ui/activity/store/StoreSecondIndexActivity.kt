/*
 * Shows one tab per store area passed in the launch intent, each hosting a
 * StoreSecondIndexFragment built from the shared type and that area's SHOP_AREA_ID, and opens on
 * the tab index the intent gives. The lazy intent values are first read inside initView, when the
 * adapter and pager need them. Toolbar taps go to separate listener classes that each hold this
 * activity.
 */
package com.garlaren.taxiu.ui.activity.store

import android.os.Bundle
import android.support.v4.app.Fragment

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreAreaBean
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.StoreSecondIndexFragment
import com.garlaren.taxiu.widget.CurFragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_store_second_index.*
import kotlinx.android.synthetic.main.second_store_toolbar.*

class StoreSecondIndexActivity : BaseUIActivity() {

    companion object

    // Defaults to 1 when the intent has no "type" extra, and the same value goes to every page's
    // fragment.
    private val mType by lazy { intent.getIntExtra("type", 1) }
    private val mPos by lazy { intent.getIntExtra("pos", 0) }
    // The page count and every page title come straight from this list, so its size sets how many
    // tabs appear.
    private val mAreaList by lazy { intent.getParcelableArrayListExtra<StoreAreaBean>("areaList") }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_store_second_index
    }

    override fun getHeaderLayoutId(): Int {
        return R.layout.second_store_toolbar
    }

    override fun initView() {
        view_pager.adapter = object : CurFragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return mAreaList.size
            }

            override fun getItem(position: Int): Fragment {
                return StoreSecondIndexFragment.newInstance(mType, mAreaList[position].SHOP_AREA_ID)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mAreaList[position].AREA_NAME
            }
        }

        // Set after the adapter is attached so the index points at a page that exists; a pos of 2
        // opens the third area.
        view_pager.currentItem = mPos

        // Linked after the pager has its adapter so the tab layout builds one tab per area, titled
        // from getPageTitle.
        tab_layout.setupWithViewPager(view_pager)
    }

    override fun initListener() {
        iv_back.setOnClickListener(FinishStoreSecondClickListener(this))
        tv_search.setOnClickListener(StoreSecondSearchClickListener(this))
        iv_category.setOnClickListener(StoreSecondCategoryClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
