/*
 * Shows the logged-in user's published posts of one kind in a two-column staggered grid, ten per
 * page, through the ListFragment paging flow. The kind comes from the bundle that create sets and
 * is sent to the service as type + 1. Loading is lazy, and the fragment stays subscribed to
 * EventBus between onPreInit and onRelease, so a TaxiuRefreshEvent can start a reload. Tapping a
 * post opens the video or picture detail screen by SHOW_ID.
 */
package com.garlaren.taxiu.ui.fragment.mine.published

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.event.TaxiuRefreshEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

/**
 * 已发布
 * Taxiu
 */
class PublishedTaxiuFragment : ListFragment<BaseResult<List<TaxiuBean>>, TaxiuBean>() {

    companion object FACTORY {
        fun create(type2: Int): PublishedTaxiuFragment {
            return PublishedTaxiuFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type2)
                }
            }
        }
    }

    /**
     * Read once, on first use. A missing argument gives 0, which the request sends as 1.
     */
    private val type by lazy {
        arguments.getInt("type", 0)
    }

    private var adapter: TaxiuAdapter? = null

    override fun isLazyLoadEnabled(): Boolean = true

    override fun onPreInit() {
        super.onPreInit()
        // Registration is undone in onRelease, and EventBus calls onMainEvent only while the
        // fragment is registered between these two hooks.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<TaxiuBean>>) {
        dataList?.addAll(result.data ?: mutableListOf())
    }

    override fun getObservable(): Observable<BaseResult<List<TaxiuBean>>> {
        return ApiClient.getService().getSelfTaxiuList(AppSettings.getLoginUserId(), 10, currentPage, type + 1)
    }

    override fun onDataUpdated() {
        if (adapter == null)
            with(this) {
                // The adapter is built once and bound to dataList itself, so pages appended there
                // later need only notifyDataSetChanged.
                adapter = TaxiuAdapter(mActivity, dataList) {
                    with(it) {
                        if (this.isVideo()) {
                            TaxiuVideoDetailActivity.launch(mActivity, SHOW_ID)
                        } else {
                            TaxiuPictureDetailActivity.launch(mActivity, SHOW_ID)
                        }
                    }
                }
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // Every item gets 2dp above and below, so rows sit 4dp apart. The 2dp inner
                    // sides of two neighbours also add up to 4dp, which matches the 4dp outer
                    // edge. For example, an item in the right column gets left 2dp and right 4dp.
                    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
                        val position = parent.getChildAdapterPosition(view)
                        outRect.top = DensityUtils.dp2px(mActivity, 2f)
                        outRect.bottom = DensityUtils.dp2px(mActivity, 2f)
                        // the left column gets the wider outer margin on the left, the right column on the right
                        if (((view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: (position % 2)) == 0) {
                            outRect.left = DensityUtils.dp2px(mActivity, 4f)
                            outRect.right = DensityUtils.dp2px(mActivity, 2f)
                        } else {
                            outRect.left = DensityUtils.dp2px(mActivity, 2f)
                            outRect.right = DensityUtils.dp2px(mActivity, 4f)
                        }
                    }
                })
                recyclerView.adapter = adapter
            }
        else
            adapter?.notifyDataSetChanged()
    }

    @Subscribe
    fun onMainEvent(e: TaxiuRefreshEvent) {
        if (!isDataLoaded()) {
            return
        }
        reload(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_taxiu)
    }

    // an empty first page means "no data at all", an empty later page means "no more"
    override fun getItemType(result: BaseResult<List<TaxiuBean>>) = with(this) {
        when {
            (currentPage == startPage) && (result.data?.isEmpty() != false) -> emptyType
            result.data?.isNotEmpty() ?: false -> dataType
            else -> noMoreType
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
