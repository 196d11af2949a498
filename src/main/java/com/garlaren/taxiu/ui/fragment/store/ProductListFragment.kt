/*
 * Loads pages of store products and shows them as a list or a two-column grid. The filters come
 * from the screening view set through setScreenView, and the category, type and area ids come from
 * the hosting ProductListActivity. appendData stores the response's configDoubleEleven and adds
 * its items to the list from dataList. onDataUpdated then uses that config to build the adapter
 * on the first update. refresh reloads after the filters change, and updateLayoutManager switches
 * the layout through the adapter's toggle.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ProductAdapter
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.GuessConfigBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.store.ProductListActivity
import com.garlaren.taxiu.utils.ExpertInfoProvider
import rx.Observable

class ProductListFragment : ListFragment<GuessConfigBean, ProductBean>() {
    companion object {
        fun newInstance() = ProductListFragment()
    }

    private var screenView: ExpertInfoProvider? = null
    private var configDoubleEleven: ConfigDoubleEleven? = null
    /**
     * Cast on first use, so the host must be a ProductListActivity or a ClassCastException is
     * thrown.
     */
    private val mParent by lazy {
        mActivity as ProductListActivity
    }
    private var adapter: ProductAdapter? = null
    override fun getObservable(): Observable<GuessConfigBean> {
        // Until setScreenView is called, every filter falls back to 0 or "0", the keyword
        // included.
        val sortType = screenView?.getSortType() ?: 0
        val sortOrder = screenView?.getSortOrder() ?: 0
        val stockType = screenView?.getStockType() ?: 0
        val minPrice = screenView?.getMinPrice() ?: "0"
        val maxPrice = screenView?.getMaxPrice() ?: "0"
        val keyword = screenView?.getKeyword() ?: "0"
        val brandId = screenView?.getBrandId() ?: "0"
        val specId = screenView?.getSpecId() ?: "0"
        val ageId = screenView?.getAgeId() ?: "0"
        val bodyTypeId = screenView?.getBodyTypeId() ?: "0"
        val flavorId = screenView?.getFlavorId() ?: "0"
        val originId = screenView?.getOriginId() ?: "0"
        val functionId = screenView?.getFunctionId() ?: "0"
        return ApiClient.getService().getProductList(
            AppSettings.getUserId(),
            10,
            currentPage,
            brandId,
            sortType,
            keyword,
            maxPrice,
            minPrice,
            sortOrder,
            stockType,
            ageId,
            bodyTypeId,
            mParent.getCategoryId(),
            specId,
            flavorId,
            originId,
            functionId,
            mParent.getParentTypeId(),
            mParent.getTypeId(),
            mParent.getAreaId()
        )
    }

    override fun onDataUpdated() {
        adapter?.also { a ->
            a.notifyDataSetChanged()
        } ?: run {
            // The !! depends on appendData having stored configDoubleEleven from a response before
            // this first build; if it is still null, this line throws.
            adapter = ProductAdapter(
                mActivity,
                dataList,
                configDoubleEleven!!
            ) { product ->
                ProductDetailActivity.launcher
                    .start(mActivity, product.PRODUCT_ID, product.FORM_ID)
            }
            // Set only when the adapter is first built; after that, updateLayoutManager decides
            // the layout manager.
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        }
    }

    override fun initListener() {
        super.initListener()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                recyclerView
                    ?.takeIf {
                        it.childCount > 0
                    }?.run {
                        // The cast also holds in grid mode, because GridLayoutManager extends
                        // LinearLayoutManager.
                        val firstItemPosition =
                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                        // Show the scroll-to-top button once the list is past its first ten items
                        mContentView.findViewById<ImageView>(R.id.iv_scroll_top).visibility =
                            if (firstItemPosition > 10) View.VISIBLE else View.GONE
                    }
            }
        }
        )
        mContentView.findViewById<ImageView>(R.id.iv_scroll_top)
            .setOnClickListener(this::onScrollToTop)
        mContentView.findViewById<ImageView>(R.id.iv_store_home)
            .setOnClickListener(this::onClickMainPage)
    }

    /**
     * Lets the host restart loading, so that getObservable reads the current filter values again.
     */
    fun refresh() {
        reload(true)
    }

    fun updateLayoutManager(): Int {
        // A result of 0 picks a vertical list and any other value a two-column grid; with no
        // adapter yet, t is 0, so the list layout is set and 0 is returned.
        val t = adapter?.toggleLayoutType() ?: 0
        if (t == 0) {
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
        } else {
            recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
        }
        // Rebinds all rows so they are drawn again under the new layout manager.
        adapter?.notifyDataSetChanged()
        return t
    }

    fun setScreenView(screenView: ExpertInfoProvider) {
        this.screenView = screenView
    }

    override fun getItemType(result: GuessConfigBean): Int {
        // Same paging rule as the coupon list: an empty first page goes to emptyType, an
        // empty later page means no more, and otherwise it counts as data.
        if (currentPage == startPage && (result.data.isNullOrEmpty())) {
            return emptyType
        }
        if (result.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    override fun appendData(isRefresh: Boolean, result: GuessConfigBean) {
        // This must run before the first adapter build in onDataUpdated, which reads the field;
        // each later page replaces the field again.
        this.configDoubleEleven = result.configDoubleEleven
        dataList?.apply {
            // Null data leaves the list unchanged.
            addAll(result.data ?: ArrayList())
        }
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_product_list

    private fun onScrollToTop(v: View) {
        recyclerView.smoothScrollToPosition(0)
    }

    /** Back to the store tab of the main screen. */
    private fun onClickMainPage(v: View) {
        MainActivity.launch(mActivity, "mall")
    }
}
