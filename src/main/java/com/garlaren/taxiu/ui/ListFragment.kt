/*
 * Drives a paged list in a RecyclerView wrapped by a SwipeToLoadLayout, fetching pages through a
 * BasePagePresenter that calls back into the PageView methods. Pull-to-refresh and the first load
 * use requestData(true) with currentPage reset to startPage, while load-more uses
 * requestData(false). showData classifies each result with getItemType: emptyType shows the empty
 * state, noMoreType during load-more turns load-more off, and anything else goes to the subclass
 * appendData and advances currentPage. initData must assign swipeLoadLayout before initListener,
 * showData or the isLoadMoreEnabled setter use it.
 */
package com.garlaren.taxiu.ui

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.OnLoadMoreListener
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.OnRefreshListener
import com.garlaren.jumpbox.jumpboxlibrary.widget.swipetoloadlayout.SwipeToLoadLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.presenter.BasePagePresenter

import java.util.ArrayList

import rx.Observable

open abstract class ListFragment<T, E> : LazyLoadFragment(), OnRefreshListener, OnLoadMoreListener, BasePagePresenter.PageView<T> {
    /**
     * Codes compared against getItemType in showData; dataType, fixed at 0, marks a normal page.
     */
    val emptyType = 1
    val noMoreType = 2
    var startPage = 0
        private set
    var dataType = 0
        private set
    /**
     * Stays true until the first page is shown. It makes showLoading2 show the full loading view
     * and is passed on to the presenter.
     */
    protected var refreshing = true
    protected var currentPage = startPage
    val dataList: java.util.ArrayList<E> = ArrayList()
    lateinit var recyclerView: RecyclerView
    protected lateinit var swipeLoadLayout: SwipeToLoadLayout
    var isLoadMoreEnabled = true
        set(loadMoreEnabled) {
            field = loadMoreEnabled
            swipeLoadLayout.setLoadMoreEnabled(loadMoreEnabled)
        }
    private var viewCache3: java.util.HashMap<*,*>? = null

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_list
    }

    override fun getHeaderLayoutId(): Int {
        return -1
    }

    abstract fun getItemType(item: T): Int

    abstract fun getObservable(): Observable<T>

    abstract fun appendData(refresh: Boolean, data: T)

    abstract fun onDataUpdated()

    override fun clearCachedViews() {
        viewCache3?.clear()
    }

    override fun onPreInit() {
        presenter = BasePagePresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        presenter?.detach()
    }



    override fun initListener() {
        swipeLoadLayout.setOnRefreshListener(this)
        swipeLoadLayout.setOnLoadMoreListener(this)
    }

    override fun loadData() {
        requestData(true)
    }

    fun reload(refreshing: Boolean) {
        this.refreshing = refreshing
        onRefresh()
    }

    open override fun onRefresh() {
        currentPage = startPage
        requestData(true)
    }

    override fun loadMore() {
        requestData(false)
    }

    override fun showMessage2(isRefresh: Boolean, msg: String) {
        showErrorWithAction(msg, RefreshClickListener(this, isRefresh))
    }

    override fun showToast(errMsg: String) {
        showErrorMessage(errMsg)
    }
    open fun canLoadMore(): Boolean {
        return true
    }

    override fun showLoading2() {
        // The full loading view appears only when canLoadMore allows it, and then only for a
        // refresh or when the layout already shows empty or error.
        if ((refreshing || progressLayout.isEmpty() || progressLayout
                        .isError()) && canLoadMore()) {
            showLoading()
        }
    }

    fun setRefreshEnabled(enable: Boolean) {
        swipeLoadLayout.setRefreshEnabled(enable)
    }

    override fun onComplete() {
        swipeLoadLayout.setRefreshing(false)
        swipeLoadLayout.setLoadingMore(false)
    }

    /**
     * 数据格式返回错误，提示错误信息。子类可覆盖。
     *
     * @param data
     * @return 错误信息，无错误时为空字符串。
     */
    open override fun getTip(data: T): String? {
        // Non-BaseResult data never yields a tip; for a BaseResult, any code other than 0 or 10000
        // returns its msg.
        if (data is BaseResult<*>) {
            val result = data as BaseResult<*>
            when (result.code) {
                0, 10000 -> return ""
                else ->
                    return result.msg
            }
        }
        return ""
    }

    override fun showData(refresh: Boolean, data: T) {
        val itemType = getItemType(data)
        if (itemType == emptyType) {
            showEmpty()
        } else if (swipeLoadLayout.isLoadingMore() && itemType == noMoreType) {
            swipeLoadLayout.setLoadingMore(false)
            swipeLoadLayout.setLoadMoreEnabled(false)
            showErrorMessage(getString(R.string.NO_MORE_DATA))
        } else {
            showContent()
            if (refreshing) {
                refreshing = false
            }
            if (refresh) {
                resetPage()
            }
            // Example: a refresh resets currentPage to 0 and this makes it 1; the next load-more
            // result makes it 2.
            currentPage++
            appendData(refresh, data)
            onDataUpdated()
            // A fresh normal page re-enables load-more, which a noMoreType result may have turned
            // off, unless isLoadMoreEnabled is false.
            if (refresh && itemType == dataType) {
                if (isLoadMoreEnabled) {
                    swipeLoadLayout.setLoadMoreEnabled(true)
                }
            }
        }
    }

    fun resetPage() {
        currentPage = startPage
        dataList.clear()
    }

    open fun showEmpty() {
        progressLayout.showEmpty()
    }

    private var presenter: BasePagePresenter<T>? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null content view means a first creation, so paging state starts over; a recreated
        // view is not reset here.
        if (contentView == null) {
            refreshing = true
            currentPage = startPage
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun requestData(refresh: Boolean) {
        // Before onPreInit creates the presenter, the request is skipped.
        presenter?.requestData(getObservable(), refresh, refreshing)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = (contentView?.findViewById<View>(R.id.recycler_view) as RecyclerView?)!!
        swipeLoadLayout = (contentView?.findViewById<View>(R.id.swipe_load_layout) as SwipeToLoadLayout?)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
