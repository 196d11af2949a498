/*
 * Loads pages of products tied to one coupon and shows them in a vertical list. getObservable
 * requests the current page with the coupon id taken from the fragment arguments. resolveState
 * classifies each response, and appendData adds its items to the list returned by dataList.
 * onDataUpdated then refreshes the existing adapter or, on the first update, builds the adapter
 * over that same list. newInstance is how the coupon id gets into the arguments.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.garlaren.taxiu.MainActivity
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ProductAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import rx.Observable

class ProductListCouponFragment : ListFragment<BaseResult<List<ProductBean>>, ProductBean>() {
    /**
     * Read once on first use; with no arguments or no couponId entry it is 0.
     */
    private val mCouponId by lazy {
        arguments?.getInt("couponId") ?: 0
    }
    private var adapter: ProductAdapter? = null
    override fun getObservable(): Observable<BaseResult<List<ProductBean>>> {
        return ApiClient
            .getService()
            .getCouponProductList(AppSettings.getUserId(), 10, currentPage, mCouponId)
    }

    override fun onDataUpdated() {
        adapter?.also { a ->
            a.notifyDataSetChanged()
        } ?: run {
            // Built only on the first update, around the same list that appendData fills, so later
            // pages need only notifyDataSetChanged; a tap opens the product detail screen with the
            // product and form ids.
            adapter = ProductAdapter(
                mActivity,
                dataList,
                ConfigDoubleEleven()
            ) { product ->
                ProductDetailActivity.launcher
                    .start(mActivity, product.PRODUCT_ID, product.FORM_ID)
            }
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
                        // Skips the check while no rows are laid out.
                        it.childCount > 0
                    }?.run {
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

    companion object {
        /**
         * The id goes into the arguments Bundle, where mCouponId reads it lazily.
         */
        fun newInstance(couponId: Int) = ProductListCouponFragment().apply {
            arguments = Bundle().apply {
                putInt("couponId", couponId)
            }
        }
    }

    override fun getItemType(result: BaseResult<List<ProductBean>>): Int {
        // An empty first page goes to emptyType, an empty later page ends paging, and
        // anything else counts as data; for example, page 3 with null data returns
        // noMoreType.
        if (currentPage == startPage && (result.data.isNullOrEmpty())) {
            return emptyType
        }
        if (result.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<ProductBean>>) {
        dataList?.apply {
            // Null data adds nothing, so the adapter keeps its current items.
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
