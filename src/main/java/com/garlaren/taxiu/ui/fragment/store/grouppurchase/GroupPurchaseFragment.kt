/*
 * Shows a paged list of group-purchase products and keeps each visible row's remaining time
 * counting down. A Timer started in onPreInit runs CountdownTask every second. The task reads the
 * visible range from the LinearLayoutManager and then, on the UI thread, rewrites the hours,
 * minutes and seconds of those rows. Pages come from getGroupPurchaseList ten at a time,
 * appendResult adds them to the shared items list, and onDataUpdated builds the adapter on the
 * first data and only notifies it after that. onRelease cancels both the task and the timer, so no
 * tick runs once the fragment is released.
 */
package com.garlaren.taxiu.ui.fragment.store.grouppurchase

import android.annotation.SuppressLint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.PurchaseProductAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.PurchaseProductBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.utils.TimeFormatUtil
import rx.Observable
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Description : 拼团商品列表Fragment
 */
class GroupPurchaseFragment : ListFragment<BaseResult<List<PurchaseProductBean>>, PurchaseProductBean>() {

    companion object {
        fun create(): GroupPurchaseFragment {
            return GroupPurchaseFragment()
        }
    }

    private var adapter: PurchaseProductAdapter? = null
    /**
     * Held so onRelease can cancel it; it is null before onPreInit and after release.
     */
    private var refreshTask: CountdownTask? = null
    /**
     * A cancelled Timer can never schedule again, and this one is a val, so after onRelease this
     * instance gets no more ticks.
     */
    private val timer = Timer()

    override fun onPreInit() {
        super.onPreInit()
        refreshTask = CountdownTask()
        // The first run is immediate and then every 1000 ms, on the timer's own background thread,
        // which is why the task moves to the UI thread before touching views.
        timer.schedule(refreshTask, Date(System.currentTimeMillis()), 1000)
    }

    override fun onRelease() {
        super.onRelease()
        refreshTask?.cancel()
        refreshTask = null
        timer.cancel()
    }

    override fun getObservable(): Observable<BaseResult<List<PurchaseProductBean>>> {
        // Arguments are the user id, a page size of 10 and the current page number.
        return ApiClient.getService().getPurchaseProductList(AppSettings.getUserId(), 10, currentPage)
    }

    override fun onDataUpdated() {
        // Only the first call adds the 8dp bottom gap and sets up the adapter; the adapter shares
        // the items list, so later appends need only notifyDataSetChanged.
        if (adapter == null) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                    outRect?.bottom = DensityUtils.dp2px(mActivity, 8f)
                }
            })

            adapter = PurchaseProductAdapter(mActivity, dataList) {
                // Tapping a row opens its product detail by PRODUCT_ID and FORM_ID.
                ProductDetailActivity.launcher.start(mActivity, it.PRODUCT_ID, it.FORM_ID)
            }

            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * An empty first page is handed to dispatchLoad, an empty later page means no more data, and
     * anything else is data.
     */
    override fun getItemType(result: BaseResult<List<PurchaseProductBean>>): Int = if (currentPage == startPage && (result.data == null || result.data!!.isEmpty())) {
        emptyType
    } else if (result.data == null || result.data!!.isEmpty()) {
        this.noMoreType
    } else {
        this.dataType
    }

    override fun appendData(reload: Boolean, result: BaseResult<List<PurchaseProductBean>>) {
        // A null data list adds nothing.
        dataList.addAll(result.data ?: ArrayList())
    }

    inner class CountdownTask : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // The layout manager is set only by the first onDataUpdated, so ticks before any data
            // arrives do nothing.
            if (recyclerView.layoutManager == null) {
                return
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Positions are read on the timer thread, while the views are looked up later on the
            // UI thread.
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // Refresh the countdown of every visible item on the UI thread
            mActivity.runOnUiThread {
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    val childView = layoutManager.findViewByPosition(i)
                    // A position in the range may have no attached view, and those rows are
                    // skipped.
                    if (childView != null) {
                        val product = dataList[i]
                        // The remaining milliseconds are clamped at zero; an end time 5 s in the
                        // past gives 0 rather than a negative value to split.
                        var endTime = product.endTime - System.currentTimeMillis()
                        if (endTime < 0) endTime = 0
                        TimeFormatUtil.splitHmsByHourMinute(endTime) { hours, minutes, seconds ->
                            childView.findViewById<TextView>(R.id.tv_group_purchase_hours).text = "" + hours
                            childView.findViewById<TextView>(R.id.tv_group_purchase_minute).text = "" + minutes
                            childView.findViewById<TextView>(R.id.tv_group_purchase_second).text = "" + seconds
                        }
                    }
                }
            }
        }
    }
}
