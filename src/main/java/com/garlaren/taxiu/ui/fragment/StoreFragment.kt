/*
 * Shows a store product list in one of three layouts, chosen by the mStatus argument: 0 for the
 * main store, 1 for a special area, and any other value for a category page. The first page is
 * built from two requests: store index data held in mStoreIndexInfo, and a product page from
 * getObservable whose configDoubleEleven value is kept for the adapters. addData puts the header
 * rows in front of the products. onDataUpdated then restarts a per-second flash-sale countdown and
 * creates or refreshes the adapter for the current status. Each status also has its own scroll
 * listener and its own scroll-to-top and chat buttons.
 */
package com.garlaren.taxiu.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.jumpbox.jumpboxlibrary.utils.ThreadUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.StoreAdapter
import com.garlaren.taxiu.adapter.StoreCategoryAdapter
import com.garlaren.taxiu.adapter.StoreSpecialAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.GuessConfigBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.StoreIndexBean
import com.garlaren.taxiu.bean.StoreProductScreenBean
import com.garlaren.taxiu.bean.StoreRecommendProductHeaderBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.widget.StoreGiftPopup
import rx.Observable
import java.util.Timer
import java.util.TimerTask

/**
 * 猜你喜欢 分类商城
 */
class StoreFragment : ListFragment<GuessConfigBean, Any>() {
    /**
     * The arguments are read lazily, so newInstance must set them before any of these is first
     * accessed. Each key here must match the one used in newInstance.
     */
    private val mType: Int by lazy { arguments?.getInt("mType") ?: 1 }
    private val mModuleId: Int by lazy { arguments?.getInt("mModuleId") ?: 0 }
    private val mStatus: Int by lazy { arguments?.getInt("mStatus") ?: 0 }
    private val mAreaId: Int by lazy { arguments.getInt("areaId", 0) }
    private val ismore: Int by lazy { arguments.getInt("ismore", 0) }
    private val isBgShow: Int by lazy { arguments.getInt("isBgShow", 0) }
    private val mAreaTitle: String by lazy { arguments.getString("areaTitle", "") }
    private val categoryId: Int by lazy { arguments.getInt("categoryId", 0) }
    /**
     * Both hold millisecond values parsed from the header's timestamp strings. onDataUpdated
     * compares them to decide whether a countdown runs.
     */
    private var endTime: Long = 0
    private var sysTime: Long = 0
    private var timer: Timer? = null  // 倒计时
    private var countdownTask: CountdownTask? = null

    /**
     * Runs on the Timer's background thread, so every tick is posted to the UI thread through
     * ThreadUtils instead of touching views directly.
     */
    inner class CountdownTask(val flashSaleView: Activity) : TimerTask() {
        fun activity() = this@StoreFragment

        override fun run() {
            ThreadUtils.runOnUiThread(FlashSaleCountdownListener(this))
        }
    }

    /**
     * Running sum of every vertical scroll delta seen in status 0. It tints the top bar. For
     * example, scrolling down 120 and then up 120 brings it back to 0, and the bar turns
     * transparent again.
     */
    private var upOffset: Int = 0
    /**
     * Set to false once the index request has been sent, so loadData asks for it only once per
     * fragment instance.
     */
    private var needLoad = true
    /**
     * Must be assigned before addData runs with clear, or before onDataUpdated runs. Otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mStoreIndexInfo: StoreIndexBean
    private var storeAdapter: StoreAdapter? = null
    private var storeSpecialAdapter: StoreSpecialAdapter? = null
    private var storeCategoryAdapter: StoreCategoryAdapter? = null
    private var configDoubleEleven: ConfigDoubleEleven? = null

    /**
     * If a view already exists, it is detached from its previous parent before the base class
     * returns it, so it can be attached again.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 复用视图前先从旧的父布局中移除
        if (view != null) {
            (view!!.parent as ViewGroup).removeView(view)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        // The status that picked the layout also picks which view ids are looked up here. Status 0
        // uses the iv_scroll_top and iv_scroll_kefu ids, while the other statuses use the _sp ids.
        if (mStatus == 0) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView != null && recyclerView.childCount > 0) {
                        upOffset += dy
                        // 设置回到顶部按钮显示
                        val ivScrollTop = mContentView.findViewById<ImageView>(R.id.iv_scroll_top)

                        // Any net downward scroll gives the top bar the home colour, and a net
                        // offset of zero or less makes it transparent.
                        if (upOffset > 0) {
                            mContentView.findViewById<ConstraintLayout>(R.id.bg_store_show).setBackgroundColor(resources.getColor(R.color.bg_home_top))
                        } else {
                            mContentView.findViewById<ConstraintLayout>(R.id.bg_store_show).setBackgroundColor(resources.getColor(R.color.transparent))
                        }
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        // The button appears as soon as the first visible row is no longer
                        // position 0.
                        ivScrollTop.visibility = if (layoutManager.findFirstVisibleItemPosition() > 0)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }
            })
            // 设置回到顶部
            mContentView.findViewById<ImageView>(R.id.iv_scroll_top).setOnClickListener(StoreScrollTopListener(this))


            mContentView.findViewById<ImageView>(R.id.iv_scroll_kefu).setOnClickListener(StoreChatClickListener(this))
        } else if (mStatus == 1) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView != null && recyclerView.childCount > 0) {
                        // 设置回到顶部按钮显示
                        val ivScrollTop = mContentView.findViewById<ImageView>(R.id.iv_scroll_top_sp)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        ivScrollTop.visibility = if (layoutManager.findFirstVisibleItemPosition() > 0)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }
            })
            // 设置回到顶部
            mContentView.findViewById<ImageView>(R.id.iv_scroll_top_sp).setOnClickListener(StoreScrollTopListener2(this))


            mContentView.findViewById<ImageView>(R.id.iv_scroll_kefu_sp).setOnClickListener(StoreChatClickListener2(this))
        } else {
            // Matches the status 1 branch except for the listeners attached to the two buttons.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (recyclerView != null && recyclerView.childCount > 0) {
                        // 设置回到顶部按钮显示
                        val ivScrollTop = mContentView.findViewById<ImageView>(R.id.iv_scroll_top_sp)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        ivScrollTop.visibility = if (layoutManager.findFirstVisibleItemPosition() > 0)
                            View.VISIBLE
                        else
                            View.GONE
                    }
                }
            })
            // 设置回到顶部
            mContentView.findViewById<ImageView>(R.id.iv_scroll_top_sp).setOnClickListener(StoreScrollTopClickListener(this))

            mContentView.findViewById<ImageView>(R.id.iv_scroll_kefu_sp).setOnClickListener(StoreChatClickListener3(this))
        }
    }

    /**
     * Must agree with initListener: the views it looks up for each status have to exist in the
     * layout chosen here.
     */
    override fun getContentLayoutId(): Int {
        return if (mStatus == 0) {
            R.layout.fragment_store
        } else if (mStatus == 1) {
            R.layout.fragment_store_special
        } else {
            R.layout.fragment_store_second
        }
    }

    override fun loadData() {
        super.loadData()
        // If the user is not logged in, needLoad stays true, so a later call can still send the
        // request after login.
        if (AppSettings.isLoggedIn()) {
            if (needLoad) {
                needLoad = false
                ApiClient.getService().getStoreGift(AppSettings.getLoginUserId())
                        .compose(SchedulerTransformers.applySchedulers())
                        .subscribe(StoreIndexCallback2(this))
            }
        }
    }

    override fun isLazyLoadEnabled() = true
    override fun canLoadMore(): Boolean = false
    /**
     * A clearing request starts with getStoreIndexList, and its callback receives the clear flag.
     * Other requests go through the base class. Since canLoadMore returns false, paging beyond the
     * first load is not enabled.
     */
    override fun requestData(clear: Boolean) {
        if (clear) {
            ApiClient.getService().getStoreHome(AppSettings.getUserId(),mType, mModuleId,mStatus)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(StoreIndexCallback(this, clear))
        } else {
            super.requestData(clear)
        }
    }

    override fun getObservable(): Observable<GuessConfigBean> {
        // Passes the current page together with the type, module and status arguments, so each
        // status requests its own product set.
        return ApiClient.getService().getLikeProductList(mType, 0, 10,
                AppSettings.getUserId(), currentPage, mModuleId,
                mStatus)
    }

    override fun getItemType(result: GuessConfigBean): Int {
        var type: Int
        // An empty or null data list counts as no more data only after the start page. For
        // example, with startPage 1 and currentPage 2, an empty list gives noMoreType, while an
        // empty first page still gives dataType.
        if (currentPage > startPage) {
            var list = result.data as List<Any>?
            type = if (list.isNullOrEmpty()) noMoreType else dataType
        } else {
            type = dataType
        }

        return type
    }

    override fun appendData(clear: Boolean, result: GuessConfigBean) {
        // Stored on every call because the adapters are built from it in onDataUpdated.
        configDoubleEleven = result.configDoubleEleven
        if (mStatus == 0) {
            // The header rows are added only when clearing, so later pages append products only.
            // In this branch the order is header info, the special list, the videos, a recommend
            // header bean, then the products.
            if (clear) {
                dataList?.add(mStoreIndexInfo.headerInfo)
                dataList?.addAll(mStoreIndexInfo.specialList)
                dataList?.add(mStoreIndexInfo.recommendVideo)
                dataList?.add(StoreRecommendProductHeaderBean())
            }
            dataList?.addAll((result.data as List<ProductBean>?) ?: ArrayList())
        } else if (mStatus == 1) {
            // The special area puts the videos and a screen bean after the header instead of the
            // special list and recommend header.
            if (clear) {
                dataList?.add(mStoreIndexInfo.headerInfo)
                dataList?.add(mStoreIndexInfo.recommendVideo)
                dataList?.add(StoreProductScreenBean())
            }
            // A null data list adds nothing, because it is replaced with an empty list.
            dataList?.addAll((result.data as List<ProductBean>?) ?: ArrayList())
        } else {
            if (clear) {
                dataList?.add(mStoreIndexInfo.headerInfo)
                dataList?.addAll(mStoreIndexInfo.specialList)
                dataList?.add(mStoreIndexInfo.recommendVideo)
                dataList?.add(StoreRecommendProductHeaderBean())
            }
            dataList?.addAll((result.data as List<ProductBean>?) ?: ArrayList())
        }
    }


    override fun onDataUpdated() {
        // Any previous timer and task are stopped first, so a refresh never leaves two countdowns
        // ticking.
        cancelCountdown()
        if (mStoreIndexInfo.headerInfo.RUSH_STATE != 0) {
            // A missing timestamp is read as "0". For example, END 1000500 and SYS 1000000 give a
            // positive difference of 500 and start the timer, while equal or missing values start
            // nothing.
            endTime = (mStoreIndexInfo.headerInfo.END_TIME_STAMP ?: "0").toLong()
            sysTime = (mStoreIndexInfo.headerInfo.SYS_TIME_STAMP ?: "0").toLong()
            if (endTime - sysTime > 0) {
                timer = Timer()
                countdownTask = CountdownTask(context as Activity)
                // The task repeats every 1000 ms. It is bound to the host context, which is cast
                // to Activity.
                timer?.schedule(countdownTask, 1000 - sysTime % 1000, 1000)
            } else {
                cancelCountdown()
            }
        }

        if (mStatus == 0) {
            // The adapter is created once and keeps a reference to dataList, so later updates only
            // need notifyDataSetChanged. configDoubleEleven must be non-null when this first runs,
            // or the !! throws.
            if (storeAdapter == null) {
                // The callback marks the list as refreshing and reloads it from the start. The
                // special-area adapter is given an empty callback instead.
                storeAdapter = StoreAdapter(mActivity, dataList, configDoubleEleven!!) {
                    refreshing = true
                    onRefresh()
                }
                recyclerView.adapter = storeAdapter
            } else {
                storeAdapter?.notifyDataSetChanged()
            }
        } else if (mStatus == 1) {
            if (storeSpecialAdapter == null) {
                storeSpecialAdapter = StoreSpecialAdapter(mActivity, mAreaTitle, dataList, configDoubleEleven!!,
                        ismore, {})
                recyclerView.adapter = storeSpecialAdapter
            } else {
                storeSpecialAdapter?.notifyDataSetChanged()
            }
        } else {
            if (storeCategoryAdapter == null) {
                storeCategoryAdapter = StoreCategoryAdapter(mActivity, dataList, configDoubleEleven!!,
                        mAreaId, {
                    refreshing = true
                    onRefresh()
                })
                recyclerView.adapter = storeCategoryAdapter

            } else {
                storeCategoryAdapter?.notifyDataSetChanged()
            }
        }

    }

    /**
     * Nulls both references after cancelling, so calling it repeatedly, or when nothing was
     * started, is harmless.
     */
    fun getSysTime() = sysTime

    fun setSysTime(time: Long) {
        sysTime = time
    }

    fun getEndTime() = endTime

    fun getFragmentType() = mType

    fun getStoreIndexInfo() = mStoreIndexInfo

    fun setStoreIndexInfo(info: StoreIndexBean) {
        mStoreIndexInfo = info
    }

    /** The store index is in: load the first product page under it. */
    fun setLoading(refresh: Boolean) {
        super.requestData(refresh)
    }

    /** The store index failed: show why, with a retry. */
    fun setAreaTitle(msg: String) {
        showMessage2(true, msg)
    }

    private fun cancelCountdown() {
        timer?.cancel()
        timer = null
        countdownTask?.cancel()
        countdownTask = null
    }

    override fun onDestroyView() {
        cancelCountdown()
        super.onDestroyView()
    }

    /**
     * Fetches product screen data for the logged-in user. It hands the popup, the activity and a
     * true flag to ExchangeHistoryCallback.
     */
    fun loadScreen(dialog: StoreGiftPopup) {
        ApiClient.getService().getGiftExchangeList(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ExchangeHistoryCallback(this, dialog, mActivity, true))
    }

    companion object {
        /**
         * Builds the argument bundle that the lazy properties read. categoryId is stored under its
         * own key, and the other values use the same key strings as their readers.
         */
        fun newInstance(categoryId: Int, type: Int, moduleId: Int, status: Int, areaId: Int, areaTitle: String,
                        ismore: Int, isbgShow: Int): StoreFragment {
            val fragment = StoreFragment()
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putInt("mModuleId", moduleId)
            args.putInt("mStatus", status)
            args.putInt("areaId", areaId)
            args.putInt("ismore", ismore)
            args.putInt("isBgShow", isbgShow)
            args.putString("areaTitle", areaTitle)
            args.putInt("mType", type)
            fragment.arguments = args
            return fragment
        }
    }

}
