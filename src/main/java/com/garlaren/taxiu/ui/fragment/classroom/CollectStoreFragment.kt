/*
 * Shows the products the logged-in user has collected in a two-column grid, ten per page, and
 * opens the product detail screen when one is tapped. The overrides provide the page request, the
 * response classification, appending to the list from dataList and the adapter refresh. Lazy
 * loading is on. The fragment is registered with EventBus between onPreInit and onRelease, where a
 * CollectStoreEvent reloads the list only if nothing has been loaded yet.
 */
package com.garlaren.taxiu.ui.fragment.classroom

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.CollectProductAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.event.CollectStoreEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class CollectStoreFragment : ListFragment<BaseResult<MutableList<ProductBean>>, ProductBean>() {
    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    private var adapter: CollectProductAdapter? = null
    override fun getObservable(): Observable<BaseResult<MutableList<ProductBean>>> {
        // Fetches ten collected products of the current page for the logged-in user id.
        return ApiClient.getService().getCollectedProductList(AppSettings.getLoginUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            adapter = CollectProductAdapter(mActivity, dataList) {
                // The detail screen gets both the product id and FORM_ID from the tapped item.
                ProductDetailActivity.launch(mActivity, it.PRODUCT_ID, it.FORM_ID)
            }.apply { toggleLayoutType() }
            // Two spans per row give the two-column grid.
            recyclerView.layoutManager = GridLayoutManager(mActivity, 2)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }

    override fun getItemType(result: BaseResult<MutableList<ProductBean>>): Int {
        // An empty first page goes to emptyType. Empty later pages report noMoreType, and
        // pages with items report dataType.
        if (currentPage == startPage && result.data.isNullOrEmpty()) return emptyType
        return if (result.data.isNullOrEmpty()) noMoreType else dataType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<MutableList<ProductBean>>) {
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun isLazyLoadEnabled(): Boolean = true

    @Subscribe
    fun onMainEvent(event: CollectStoreEvent) {
        // The event is skipped until data is loaded, for the first fetch gets fresh items anyway.
        if (!isDataLoaded()) return
        reload(true)
    }

    companion object {
        fun newInstance() = CollectStoreFragment()
    }
}
