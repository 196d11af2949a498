/*
 * Shows a paged, vertically scrolling list of store videos, filtered by the type and showTypeId
 * stored in the fragment arguments. The ListFragment base drives the cycle: it requests a page
 * through getObservable, classifies the result with getItemType, appends items through addData and
 * then calls onDataUpdated to refresh the view. The shared data list and currentPage are owned by
 * the base class.
 */
package com.garlaren.taxiu.ui.fragment.store

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.StoreVideoAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.StoreVideoBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.video.StoreVideoDetailActivity
import rx.Observable

class StoreVideoListFragment : ListFragment<BaseResult<List<StoreVideoBean>>, StoreVideoBean>() {

    /**
     * Read on first access, so arguments must already be set, as newInstance does; a missing key
     * yields 0.
     */
    private val typeLazy = lazy { arguments.getInt("type", 0) }
    private val showTypeIdLazy = lazy { arguments.getInt("showTypeId", 0) }
    private var adapter: StoreVideoAdapter? = null

    companion object Factory {
        fun newInstance(type: Int, showTypeId: Int): StoreVideoListFragment {
            val fragment = StoreVideoListFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
                putInt("showTypeId", showTypeId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getObservable(): Observable<BaseResult<List<StoreVideoBean>>> {
        // Asks for 10 videos per page at the base class's currentPage.
        return ApiClient.getService().getStoreVideoList(
            AppSettings.getLoginUserId(),
            getType(),
            10,
            currentPage,
            getShowTypeId()
        )
    }

    override fun onDataUpdated() {
        // The adapter, spacing decoration and layout manager are set up only on the first update,
        // so later pages do not stack extra decorations and just notify the existing adapter.
        if (adapter == null) {
            adapter = StoreVideoAdapter(mActivity, dataList) {
                // Tapping a video opens its detail screen, passing VIDEO_ID as a string.
                StoreVideoDetailActivity.launch(mActivity, it.VIDEO_ID.toString())
            }.also {
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect?,
                        view: View?,
                        parent: RecyclerView?,
                        state: RecyclerView.State?
                    ) {
                        // Leaves a 2-pixel gap below every item.
                        outRect?.bottom = 2
                    }
                })
                recyclerView.layoutManager = LinearLayoutManager(mActivity)
                recyclerView.adapter = it
            }
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_video)
        // Pull-to-refresh is turned off, so the list only grows through paging.
        swipeLoadLayout.setRefreshEnabled(false)
    }

    override fun isLazyLoadEnabled(): Boolean = true

    // Empty state only on the first page; later pages without items mean there is no more data.
    override fun getItemType(result: BaseResult<List<StoreVideoBean>>): Int {
        // On the start page, null or empty data shows the empty layout. On later pages, for
        // example page 3 returning an empty list, the result means no more data instead.
        if (currentPage == startPage) {
            return result.data?.let {
                if (it.isEmpty()) {
                    emptyType
                } else {
                    dataType
                }
            } ?: emptyType
        }
        return result.data?.let {
            if (it.isEmpty()) {
                noMoreType
            } else {
                dataType
            }
        } ?: noMoreType
    }

    override fun appendData(refresh: Boolean, result: BaseResult<List<StoreVideoBean>>) {
        // The refresh flag is not read: items are always appended, and null data adds nothing.
        dataList.addAll(result.data ?: arrayListOf())
    }

    private fun getType(): Int {
        return typeLazy.value
    }

    private fun getShowTypeId(): Int {
        return showTypeIdLazy.value
    }

}
