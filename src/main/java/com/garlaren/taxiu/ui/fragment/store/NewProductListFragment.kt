/*
 * Lists new products ten per request for the current user, with no category or type filter. It
 * follows the inherited paging cycle: the request for the current page, the empty or no-more or
 * data decision, an append into the shared list, and then either the first adapter bind or a
 * refresh. Tapping a product opens its detail screen.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.NewProductAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import rx.Observable

class NewProductListFragment : ListFragment<BaseResult<MutableList<ProductBean>>, ProductBean>() {

    companion object Factory {
        /**
         * Needs no arguments, because the request uses only the user id and the page.
         */
        fun newInstance(): NewProductListFragment {
            return NewProductListFragment()
        }
    }

    private var adapter: NewProductAdapter? = null


    override fun getObservable(): Observable<BaseResult<MutableList<ProductBean>>> {
        return ApiClient.getService().getNewProductList(AppSettings.getUserId(), 10, currentPage)
    }

    /**
     * An empty first page shows the empty state; an empty later page stops further loading.
     */
    override fun getItemType(data: BaseResult<MutableList<ProductBean>>): Int {
        if (currentPage == startPage) {
            if (data.data.isNullOrEmpty()) {
                return emptyType
            }
        }
        if (data.data.isNullOrEmpty()) {
            return noMoreType
        }
        return dataType
    }

    override fun appendData(isRefresh: Boolean, data: BaseResult<MutableList<ProductBean>>) {
        dataList?.addAll(data.data ?: mutableListOf())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is created once around the list that appendData fills; a click opens the
            // detail screen using PRODUCT_ID and FORM_ID.
            adapter = NewProductAdapter(mActivity, dataList) {
                ProductDetailActivity.launch(mActivity, it.PRODUCT_ID, it.FORM_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
