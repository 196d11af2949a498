/*
 * Shows a paged, two-column staggered grid of taxiu posts for one category, fetched ten at a time
 * through the inherited ListFragment flow. getObservable fetches a page, resolveState classifies
 * the result, appendData adds its items to the shared data list, and setOrNotifyAdapter builds or
 * refreshes the grid from that list. Tapping a card opens a video or picture detail screen, while
 * the adapter's item click listener sends a praise request.
 */
package com.garlaren.taxiu.ui.fragment.taxiu

import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.TaxiuAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.TaxiuBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import java.util.ArrayList
import rx.Observable

class TaxiuListFragment : ListFragment<BaseResult<List<TaxiuBean>>, TaxiuBean>(), TaxiuAdapter.ItemClickListener {

    companion object Factory {
        /**
         * The category id travels in the arguments bundle, so categoryId below can read it back
         * after the fragment is created.
         */
        fun newInstance(categoryId: Int): TaxiuListFragment {
            val fragment = TaxiuListFragment()
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    var adapter: TaxiuAdapter? = null
    /**
     * Read only once, on first access; a missing key yields category 0.
     */
    private val categoryId: Int by lazy { arguments.getInt("categoryId", 0) }

    override fun onItemClick(pos: Int, info: TaxiuBean) {
        // Sends "1" with the post's SHOW_ID; the response goes to PraiseCallback along with the
        // clicked position.
        ApiClient.getService().praiseTaxiu(
            AppSettings.getLoginUserId(), "1",
            info.SHOW_ID.toString()
        ).compose(SchedulerTransformers.applySchedulers())
            .subscribe(PraiseCallback(this, pos, mActivity, true))
    }

    override fun onDataUpdated() {
        // The first call wires the adapter, layout manager and decoration, so the decoration is
        // added only once; later calls just redraw the existing list.
        if (adapter == null) {
            adapter = TaxiuAdapter(mActivity, dataList, { taxiuBean ->
                if (taxiuBean.isVideo())
                    TaxiuVideoDetailActivity.launch(mActivity, taxiuBean.SHOW_ID)
                else TaxiuPictureDetailActivity.launch(mActivity, taxiuBean.SHOW_ID)

            })
            adapter!!.setItemClickListener(this@TaxiuListFragment)

            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Two-column spacing: wider outer edge, narrower gap between columns
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
                    val position = parent.getChildAdapterPosition(view)

                    outRect.top = DensityUtils.dp2px(mActivity, 2f)
                    outRect.bottom = DensityUtils.dp2px(mActivity, 2f)
                    // The left column (span 0) gets 4dp left and 2dp right; the right column
                    // gets 2dp left and 4dp right.
                    if (((view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position % 2) == 0) {
                        outRect.left = DensityUtils.dp2px(mActivity, 4f)
                        outRect.right = DensityUtils.dp2px(mActivity, 2f)
                    } else {
                        outRect.left = DensityUtils.dp2px(mActivity, 2f)
                        outRect.right = DensityUtils.dp2px(mActivity, 4f)
                    }
                }
            })

            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun getObservable(): Observable<BaseResult<List<TaxiuBean>>> {
        // Requests ten items for the current page in this fragment's category.
        return ApiClient.getService().getTaxiuList(AppSettings.getUserId(), 10, currentPage, categoryId, "")
    }

    override fun getItemType(result: BaseResult<List<TaxiuBean>>): Int {
        return when {
            // On the first page, a null or empty result shows the empty view; on page 3 the same
            // result means no more pages.
            currentPage == startPage && (result.data == null || result.data!!.isEmpty()) -> emptyType
            result.data != null && !result.data!!.isEmpty() -> dataType
            else -> noMoreType
        }
    }

    override fun appendData(isRefresh: Boolean, result: BaseResult<List<TaxiuBean>>) {
        // A null data field adds nothing to the list.
        dataList.addAll(result.data ?: ArrayList<TaxiuBean>())
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Swaps in the taxiu layout for the empty state.
        progressLayout.setEmptyViewRes(R.layout.layout_empty_taxiu)
    }
}
