/*
 * Shows the logged-in user's collected TaxiuBean posts as a paged, two-column staggered grid.
 * getObservable requests the page named by currentPage. resolveState, appendResult and
 * onDataUpdated are the ListFragment hooks that sort that result into a state, add its items to
 * dataList and show dataList. The fragment listens on the default EventBus from onPreInit until
 * onRelease, and an ActionEvent can trigger a full reload.
 */
package com.garlaren.taxiu.ui.fragment.classroom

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
import com.garlaren.taxiu.event.ActionEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuPictureDetailActivity
import com.garlaren.taxiu.ui.activity.taxiu.TaxiuVideoDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

class CollectTaxiuFragment : ListFragment<BaseResult<List<TaxiuBean>>, TaxiuBean>() {
    /**
     * Null until the first onDataUpdated; that null is how onDataUpdated tells first-time setup
     * from a later refresh.
     */
    private var adapter: TaxiuAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        // onMainEvent gets events only while registered; this is paired with the unregister in
        // onRelease.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        // After this, no more events reach the released fragment, and the default bus drops its
        // reference to it.
        EventBus.getDefault().unregister(this)
    }
    // 10 is the page size
    override fun getObservable(): Observable<BaseResult<List<TaxiuBean>>> =
            ApiClient.getService().getCollectedTaxiuList(AppSettings.getLoginUserId(), 10, currentPage)

    @Subscribe
    fun onMainEvent(event: ActionEvent) {

        // An ActionEvent reloads the list once isDataLoaded() is true; a list not loaded yet
        // fetches fresh items on its first load.
        if(!isDataLoaded()){
            return
        }
        reload(true)

    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // A tap opens the video detail screen when isVideo() is true and the picture detail
            // screen otherwise, both keyed by SHOW_ID.
            adapter = TaxiuAdapter(mActivity,dataList){
                when{
                    it.isVideo() -> TaxiuVideoDetailActivity.launch(mActivity,it.SHOW_ID)
                    else -> TaxiuPictureDetailActivity.launch(mActivity,it.SHOW_ID)
                }

            }
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The decoration is added only in this first-time branch; adding it on every update
            // would stack the offsets and widen the gaps each time.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
                    val position = parent.getChildAdapterPosition(view)
                    // Every item gets 2dp above and below, so vertically adjacent items end up 4dp
                    // apart.
                    outRect.top = DensityUtils.dpToPx(mActivity, 2f)
                    outRect.bottom = DensityUtils.dpToPx(mActivity, 2f)
                    // wider outer margin on each column's outside edge
                    if (((view?.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: position) % 2 == 0) {
                        // The left column gets 4dp left and 2dp right, and the right column gets
                        // 2dp left and 4dp right. Two neighbours therefore sit 2 + 2 = 4dp apart,
                        // matching the 4dp outer edges.
                        outRect.left = DensityUtils.dpToPx(mActivity, 4f)

                        outRect.right = DensityUtils.dpToPx(mActivity, 2f)

                    } else {
                        outRect.left = DensityUtils.dpToPx(mActivity, 2f)
                        outRect.right = DensityUtils.dpToPx(mActivity, 4f)
                    }
                }
            })
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Sets the layout shown when resolveState reports emptyState.
        progressLayout.setEmptyViewRes(R.layout.empty_base)
    }
    /**
     * Only an empty first page counts as empty. An empty later page means there are no more pages,
     * and any non-empty page reports more, even one shorter than 10 items. For example, 0 items on
     * startPage gives emptyState, and 0 items on the next page gives noMoreState.
     */
    override fun getItemType(result: BaseResult<List<TaxiuBean>>): Int =
            when {
                currentPage == startPage && result?.data.isNullOrEmpty() -> emptyType
                result?.data.isNullOrEmpty() -> noMoreType
                else -> dataType
            }
    override fun appendData(refresh: Boolean, result: BaseResult<List<TaxiuBean>>) {
        // The refresh flag is not read here; a null data field appends nothing.
        dataList ?.addAll(result.data?:ArrayList())
    }
    override fun isLazyLoadEnabled() = true
    companion object factory{
        fun create(): CollectTaxiuFragment{
            return CollectTaxiuFragment()
        }
    }

}
