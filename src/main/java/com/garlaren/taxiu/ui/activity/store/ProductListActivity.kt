/*
 * Product list for a keyword, a category (shop type) or an area: the search box, the list/grid
 * toggle, the sort bar (ScreenLayout) and ProductListFragment, plus the filter drawer with price
 * range labels and one group per filter that the server offers for this list. The activity is the
 * fragment's ExpertInfoProvider: each page request reads the sort and the picked filters from here.
 */
package com.garlaren.taxiu.ui.activity.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ScreenResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseActivity
import com.garlaren.taxiu.ui.fragment.store.ProductListFragment
import com.garlaren.taxiu.utils.ExpertInfoProvider
import com.garlaren.taxiu.widget.ProductExpertScreenLayout
import com.garlaren.taxiu.widget.ScreenLableView
import com.garlaren.taxiu.widget.ScreenLayout

/**
 * Every ExpertInfoProvider getter below reads the live widgets or the launch intent when it is
 * called, so a page request gets whatever sort, price range and filter picks are on screen at that
 * moment. Nothing is cached here apart from the filter offer.
 */
class ProductListActivity : BaseActivity(), ExpertInfoProvider {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, keyword: String, areaTypeId: Int = 0, shopTypeId: Int = 0, areaId: Int = 0) {
            val intent = Intent(activity, ProductListActivity::class.java)
            intent.putExtra("keyword", keyword)
            intent.putExtra("areaTypeId", areaTypeId)
            intent.putExtra("shopTypeId", shopTypeId)
            intent.putExtra("areaId", areaId)
            activity.startActivity(intent)
        }

        /**
         * Returns the lateinit fragment, which is set in initView; calling this before initView
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getPresenter(activity: ProductListActivity): ProductListFragment = activity.fragment

        @JvmStatic
        fun getInflater(activity: ProductListActivity): LayoutInflater = LayoutInflater.from(activity)

        /** Keeps the filter offer; the drawer is built again from it. */
        @JvmStatic
        fun applyScreenResult(activity: ProductListActivity, result: ScreenResult) {
            activity.screenResult = result
            activity.findViewById<ScreenLableView>(R.id.price_flow_layout).removeAllViews()
            // With the group container emptied, screenGroups() returns an empty list, so every
            // module getter answers "0" until groups are added to cl_screen again.
            activity.findViewById<LinearLayout>(R.id.cl_screen).removeAllViews()
        }

        /** Clears every picked filter and the price range. */
        @JvmStatic
        fun reset(activity: ProductListActivity) {
            activity.findViewById<ScreenLableView>(R.id.price_flow_layout).clearSelection()
            activity.findViewById<EditText>(R.id.et_min_price).setText("")
            activity.findViewById<EditText>(R.id.et_max_price).setText("")
            // Each group clears its own pick, so a later groupValue lookup falls back to "0"
            // whenever getSelectedValue() gives null.
            for (group in activity.screenGroups()) group.reset()
        }
    }

    /**
     * A missing keyword extra becomes "", and that empty string goes to both the filter request
     * and the list requests.
     */
    private val searchKeyword by lazy { intent.getStringExtra("keyword") ?: "" }
    private lateinit var fragment: ProductListFragment
    private var screenResult: ScreenResult? = null
    private lateinit var screenLayout: ScreenLayout

    override fun getLayoutId(): Int = R.layout.activity_product_list

    override fun initData(bundle: Bundle?) {
        // screenLayout is lateinit and is used by initListener and by every sort getter, so this
        // assignment has to come before any of them.
        screenLayout = findViewById(R.id.screen_layout)
        screenLayout.setBackgroupView(findViewById(R.id.fl_container))
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_search).text = searchKeyword
        fragment = ProductListFragment.newInstance()
        // Hands the activity to the fragment as its ExpertInfoProvider, so each page the fragment
        // loads reads its parameters from this activity.
        fragment.setScreenView(this)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.tv_search).setOnClickListener(SearchClickListener(this))
        findViewById<View>(R.id.iv_show_type).setOnClickListener(ShowTypeClickListener(this))
        screenLayout.sortListener = SortChangeListener(this)
        // The screen layout calls this with a view; the filter request runs on each call, so the
        // offer is loaded fresh every time the drawer opens.
        screenLayout.screenCallback = InitListener4()
    }

    /** Opens the filter drawer after loading what can be filtered for this list. */
    inner class InitListener4 : (View) -> Unit {
        /**
         * ScreenResultCallback keeps this listener, and ScreenConfirmClickListener reaches the
         * activity through holder.listener.activity.
         */
        val activity: ProductListActivity
            get() = this@ProductListActivity

        override fun invoke(view: View) {
            // Asks for the filters that apply to this keyword, area id and shop type id, with the
            // same values the list itself uses.
            ApiClient.getService().getProductFilter(AppSettings.getUserId(), searchKeyword, getAreaId(), getTypeId())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ScreenResultCallback(this, activity, true))
        }
    }

    private fun screenGroups(): List<ProductExpertScreenLayout> {
        val container = findViewById<LinearLayout>(R.id.cl_screen)
        // Takes only the children that are ProductExpertScreenLayout, so any other view in
        // cl_screen is skipped.
        return (0 until container.childCount).mapNotNull { container.getChildAt(it) as? ProductExpertScreenLayout }
    }

    /**
     * Uses the first group whose MODULE matches. Example: if the server offers no "TASTE" group,
     * getFlavorId() returns "0"; if it does but nothing is picked and getSelectedValue() gives
     * null, it is also "0".
     */
    private fun groupValue(module: String): String =
            screenGroups().firstOrNull { it.screenBean?.MODULE == module }?.getSelectedValue() ?: "0"

    fun getCategoryId(): String = "0"

    fun getParentTypeId(): Int = intent.getIntExtra("areaTypeId", 0)

    fun getTypeId(): Int = intent.getIntExtra("shopTypeId", 0)

    fun getAreaId(): Int = intent.getIntExtra("areaId", 0)

    /**
     * NORMAL_SORT gives 1 and COMMENT_SORT gives 2. The price and sale sorts give 0 here, because
     * they are sent through getSortOrder and getStockType instead.
     */
    override fun getSortType(): Int = when (screenLayout.screenType) {
        ScreenLayout.ScreenType.NORMAL_SORT -> 1
        ScreenLayout.ScreenType.COMMENT_SORT -> 2
        else -> 0
    }

    /**
     * Example: PRICE_BOTTOM_SORT gives sortType 0, sortOrder 2 and stockType 0. For every
     * non-price sort the order is 0.
     */
    override fun getSortOrder(): Int = when (screenLayout.screenType) {
        ScreenLayout.ScreenType.PRICE_TOP_SORT -> 1
        ScreenLayout.ScreenType.PRICE_BOTTOM_SORT -> 2
        else -> 0
    }

    /**
     * The sale sort is sent only as stockType 1, with sortType and sortOrder both 0.
     */
    override fun getStockType(): Int = if (screenLayout.screenType == ScreenLayout.ScreenType.SALE_SORT) 1 else 0

    /**
     * A blank box is sent as "0". The text is only trimmed and is not checked to be a number.
     */
    override fun getMinPrice(): String = findViewById<EditText>(R.id.et_min_price).text.toString().trim().ifEmpty { "0" }

    override fun getMaxPrice(): String = findViewById<EditText>(R.id.et_max_price).text.toString().trim().ifEmpty { "0" }

    override fun getKeyword(): String = searchKeyword

    override fun getBrandId(): String = groupValue("BRAND")

    override fun getSpecId(): String = groupValue("NET_CONTENT")

    override fun getAgeId(): String = groupValue("APPLY")

    override fun getBodyTypeId(): String = groupValue("SIZE")

    override fun getFlavorId(): String = groupValue("TASTE")

    override fun getOriginId(): String = groupValue("COUNTRY")

    override fun getFunctionId(): String = groupValue("THING_TYPE")
}
