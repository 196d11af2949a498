/*
 * A popup that lets the user pick one brand from either of two ViewPager pages and passes the
 * choice to a callback. The first page is a recommended-brand list and the second is an indexed,
 * sorted list. The inner pager adapter builds each page when it is needed. On its first visit, a
 * page requests the brand list, caches it in a field and binds a fresh adapter. The confirm
 * handler reads the checked brand from the adapter of the current page. Tab headers follow the
 * pager through updateTabs, and setOnConfirmCallback must be called before confirming for the
 * choice to be delivered.
 */
package com.garlaren.taxiu.widget

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ProductScreenRecommendBrandAdapter
import com.garlaren.taxiu.adapter.ProductScreenSortBrandAdapter
import com.garlaren.taxiu.bean.ProductBrandBean
import com.garlaren.taxiu.bean.ProductExpertScreenBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings

import me.yokeyword.indexablerv.IndexableLayout
import razerdp.basepopup.j

class ProductBrandScreenPopup(context: Context?) : j(context) {
    /**
     * Null means the list is not loaded yet, so instantiating the page starts a request. Once the
     * list is set, a recreated page rebinds from the cache without another request. A null data
     * result leaves the field null, so the next instantiation fetches again.
     */
    internal var recommendBrands: List<ProductBrandBean>? = null
    internal var sortBrands: List<ProductBrandBean>? = null

    /**
     * Both adapters are replaced on every bind, and reset and confirm act on whichever one is
     * current. Before the first bind they are null, so the ?. calls do nothing.
     */
    internal var recommendAdapter: ProductScreenRecommendBrandAdapter? = null
    internal var sortAdapter: ProductScreenSortBrandAdapter? = null

    private val mInflater by lazy {
        LayoutInflater.from(i())
    }
    /**
     * If this is still null on confirm, no ScreenInfo is delivered, but k() is still called.
     */
    internal var confirmCallback: ((ProductExpertScreenBean.ScreenInfo?) -> Unit)? = null

    /**
     * updateTabs expects child 0 to carry the selected state and child 1 to be the indicator it
     * shows or hides.
     */
    private var recommendTab: ViewGroup? = null
    private var sortTab: ViewGroup? = null

    init {
        val viewPager = b(R.id.view_pager) as ViewPager
        viewPager.adapter = BrandPagerAdapter()

        b(R.id.iv_close).setOnClickListener(BrandPopupCloseListener(this))

        // Both pages are reset, not just the visible one, so switching pages afterwards shows no
        // leftover check.
        b(R.id.tv_brand_reset).setOnClickListener(BrandResetClickListener(this))

        // Only the current page counts: the checked recommended brand, or the brand picked in the
        // sorted list.
        b(R.id.tv_brand_confirm).setOnClickListener(BrandConfirmClickListener(this, viewPager))

        recommendTab = b(R.id.ll_recommend) as ViewGroup
        sortTab = b(R.id.ll_sort) as ViewGroup
        recommendTab?.setOnClickListener {
            viewPager.currentItem = 0
        }
        sortTab?.setOnClickListener {
            viewPager.currentItem = 1
        }
        // This sets the initial highlight, because the listener only fires once scrolling happens.
        updateTabs(0)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // position is the leftmost visible page. Dragging from page 1 toward 0 therefore
                // highlights the first tab at once, while dragging from 0 toward 1 switches the
                // highlight only when page 1 is fully in place.
                updateTabs(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * Any position other than 0 or 1 clears both tabs.
     */
    private fun updateTabs(position: Int) {
        recommendTab?.getChildAt(0)?.isSelected = position == 0
        recommendTab?.getChildAt(1)?.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        sortTab?.getChildAt(0)?.isSelected = position == 1
        sortTab?.getChildAt(1)?.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * These overrides give the base class a layout resource, two views looked up by id, and the
     * enter and exit animations.
     */
    override fun f(): View = a(R.layout.layout_product_brand_screen)

    override fun b(): View? = b(R.id.ll_brand_popup)

    override fun h(): View? = b(R.id.view)

    override fun p(): Animation? = AnimationUtils.loadAnimation(i(), R.anim.product_screen_brand_enter)

    override fun n(): Animation = AnimationUtils.loadAnimation(i(), R.anim.product_screen_brand_exit)

    /**
     * It returns this so the call can be chained.
     */
    fun setRecommendBrands(brands: List<ProductBrandBean>?) {
        recommendBrands = brands
    }

    fun setSortBrands(brands: List<ProductBrandBean>?) {
        sortBrands = brands
    }

    fun setOnConfirmCallback(onConfirmCallback: (ProductExpertScreenBean.ScreenInfo?) -> Unit): ProductBrandScreenPopup {
        confirmCallback = onConfirmCallback
        return this
    }

    inner class BrandPagerAdapter : PagerAdapter() {

        /**
         * There are always two pages, and the indices 0 and 1 match those used by the tab clicks,
         * updateTabs and confirm.
         */
        override fun getCount(): Int = 2

        /**
         * The cached brand list outlives the removed view, so a re-created page binds without
         * reloading.
         */
        override fun destroyItem(container: ViewGroup?, position: Int, obj: Any?) {
            container?.removeView(obj as View?)
        }

        /**
         * The page view is returned as its own key, which isViewFromObject matches by equality.
         */
        override fun instantiateItem(container: ViewGroup?, position: Int): Any {
            val layout: ProgressLayout = when (position) {
            // 推荐品牌列表分页
                0 -> (mInflater.inflate(R.layout.layout_product_recommend_brand, container, false) as ProgressLayout).also {
                    loadRecommendPage(it)
                    container?.addView(it)
                }
            // 品牌排序列表分页
                else -> (mInflater.inflate(R.layout.layout_product_sort_brand, container, false) as ProgressLayout).also {
                    loadSortPage(it)
                    container?.addView(it)
                }
            }
            return layout
        }

        override fun isViewFromObject(view: View?, target: Any?): Boolean = view == target

        val popup: ProductBrandScreenPopup
            get() = this@ProductBrandScreenPopup

        internal fun loadRecommendPage(layout: ProgressLayout) {
            if (null == recommendBrands) {
                layout.showLoading()
                ApiClient.getService()
                        .getBrandList(AppSettings.getLoginUserId(), 0)
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(BrandListCallback(this, layout))
            } else {
                bindRecommendPage(layout)
            }
        }

        internal fun bindRecommendPage(layout: ProgressLayout) {
            // A change duration of 0 turns off the cross-fade when an item rebinds, for example
            // when its checked state toggles.
            recommendAdapter = ProductScreenRecommendBrandAdapter(i(), recommendBrands)
            layout.findViewById<RecyclerView>(R.id.recommend_brand_recycler_view).itemAnimator
                    .changeDuration = 0
            layout.findViewById<RecyclerView>(R.id.recommend_brand_recycler_view).adapter = recommendAdapter
        }

        /**
         * This mirrors loadRecommendPage but uses its own cache and adapter.
         */
        internal fun loadSortPage(layout: ProgressLayout) {
            if (null == sortBrands) {
                layout.showLoading()
                ApiClient.getService()
                        .getBrandList(AppSettings.getLoginUserId(), 0)
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(BrandScreenCallback(this, layout))
            } else {
                bindSortPage(layout)
            }
        }

        internal fun bindSortPage(layout: ProgressLayout) {
            layout.findViewById<IndexableLayout>(R.id.swipe_target).setLayoutManager(LinearLayoutManager(i()))
            // The adapter is created empty and gets its list through setDatas after it is
            // attached.
            sortAdapter = ProductScreenSortBrandAdapter(i())
            layout.findViewById<IndexableLayout>(R.id.swipe_target).setAdapter(sortAdapter)
            sortAdapter?.setDatas(sortBrands)
        }
    }
}
