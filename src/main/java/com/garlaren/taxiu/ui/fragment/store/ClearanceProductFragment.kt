/*
 * Pages through clearance products of one type, ten per request, using the inherited request,
 * classify, append, bind cycle. The type comes from the arguments set by newInstance and is passed
 * to both the request and the adapter. The adapter keeps a reference to the list that appendData
 * fills, so after the first bind it only needs a notification. Tapping a product opens its detail
 * screen.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.adapter.ClearanceProductAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import rx.Observable

class ClearanceProductFragment : ListFragment<BaseResult<MutableList<ProductBean>>, ProductBean>() {

    companion object Factory {
        fun newInstance(type: Int): ClearanceProductFragment {
            val fragment = ClearanceProductFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read on first use from the "type" argument that newInstance stores.
     */
    private val typeLazy = lazy { arguments.getInt("type") }

    private var adapter: ClearanceProductAdapter? = null

    override fun getObservable(): Observable<BaseResult<MutableList<ProductBean>>> {
        return ApiClient.getService().getPullProductList(AppSettings.getUserId(), 10, currentPage, getType())
    }

    /**
     * An empty first page shows the empty state; an empty later page ends paging.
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
        // A null payload adds nothing.
        dataList?.addAll(data.data ?: mutableListOf())
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Built once around the shared list; a click launches ProductDetailActivity with the
            // product's PRODUCT_ID and FORM_ID.
            adapter = ClearanceProductAdapter(mActivity, getType(), dataList) {
                ProductDetailActivity.launch(mActivity, it.PRODUCT_ID, it.FORM_ID)
            }
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            // Rows were already appended to the list the adapter holds, so a notification is
            // enough.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getType(): Int{
        return typeLazy.value
    }
}
