/*
 * Lists the user's share-for-free orders above a paged list of recommended products, with several
 * bean types mixed in one items list. A reload shows a loading state and asks for the free
 * products through MineShareFreeSubscriber, while later pages go straight to the base request
 * through loadInternal. appendResult joins the free products (or a placeholder), a header and the
 * page's products, and stores the Double Eleven config that the adapter needs. Row actions go to
 * ShareFriendsPresenter, which is attached in onPreInit and detached in onRelease, and it answers
 * through showFriends or showFriendsError.
 */
package com.garlaren.taxiu.ui.fragment.store.sharefree

import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.MineShareFreeAdapter
import com.garlaren.taxiu.bean.ConfigDoubleEleven
import com.garlaren.taxiu.bean.EmptyFreeProductBean
import com.garlaren.taxiu.bean.FreeProductBean
import com.garlaren.taxiu.bean.FreeShareFriendBean
import com.garlaren.taxiu.bean.MineShareConfigBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.bean.RecommendProductHeaderBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.detail.ShareFriendsPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.store.ProductDetailActivity
import com.garlaren.taxiu.ui.activity.store.sharefree.ShareFreeDetailActivity
import com.garlaren.taxiu.widget.FriendFreeHelpPopup
import rx.Observable

class MineShareFreeFragment : ListFragment<MineShareConfigBean, Any>(), ShareFriendsPresenter.ShareFriendsView {

    /**
     * Read only by appendResult on a reload; when it is null or empty, a single
     * EmptyFreeProductBean takes its place.
     */
    internal var freeProducts: List<FreeProductBean>? = null

    private var adapter: MineShareFreeAdapter? = null
    private var presenter: ShareFriendsPresenter? = null
    private var doubleElevenConfig: ConfigDoubleEleven? = null

    /**
     * Calls ListFragment.requestData directly, so the reload branch of the override below is not
     * entered again.
     */
    internal fun loadInternal(reload: Boolean) {
        super.requestData(reload)
    }

    override fun onPreInit() {
        super.onPreInit()
        presenter = ShareFriendsPresenter()
        presenter?.attach(mActivity, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun getContentLayoutId(): Int = R.layout.fragment_mine_share_free

    /**
     * Without a layout manager there is nothing to read; the visible range is taken here, and the
     * view updates run in CountdownRunnable on the UI thread.
     */
    override fun tick() {
        if (recyclerView.layoutManager == null) {
            return
        }
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        mActivity.runOnUiThread(CountdownRunnable(this, firstVisibleItemPosition, lastVisibleItemPosition, layoutManager))
    }

    override fun getObservable(): Observable<MineShareConfigBean> {
        // Arguments are a page size of 10, the login user id and the current page.
        return ApiClient.getService().getFreeShareRecommendList(10, AppSettings.getLoginUserId(), currentPage)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // The adapter is built on the first data and needs doubleElevenConfig, which
            // appendResult stores from the result; a null config at this point throws.
            adapter = MineShareFreeAdapter(mActivity, this.doubleElevenConfig!!, dataList) { operationCode, position, bean, bean2 ->
                when (operationCode) {
                    2131297128 -> {
                        // The friend list comes back through showFriends, and a failure comes back
                        // through showFriendsError.
                        presenter?.loadOrderFriends(bean!!.ORDER_ID)
                    }
                    2 -> {
                        ShareFreeDetailActivity.start(mActivity, bean!!.ORDER_ID)
                    }
                    4 -> {
                        ProductDetailActivity.launcher.start(mActivity, bean2!!.PRODUCT_ID, bean2.FORM_ID)
                    }
                }
            }
            recyclerView.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showFriendsError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    /**
     * A reload first fetches the user's free products with a loading state shown, and its result
     * goes to MineShareFreeSubscriber; paging goes through the base request.
     */
    override fun requestData(reload: Boolean) {
        if (reload) {
            showLoading2()
            ApiClient.getService().getSelfFreeProductList(AppSettings.getLoginUserId())
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(MineShareFreeSubscriber(this, reload))
        } else {
            loadInternal(reload)
        }
    }

    /**
     * Only an empty page after the first one ends paging; an empty first page is still data, so
     * the free-product rows and the header stay visible.
     */
    override fun getItemType(result: MineShareConfigBean): Int = if (currentPage > startPage && (result.data == null || (result.data as List<*>).isEmpty())) {
        noMoreType
    } else {
        dataType
    }

    override fun appendData(reload: Boolean, result: MineShareConfigBean) {
        // On a reload, with items empty, 2 free products and 3 recommended products, the list
        // becomes free1, free2, header, p1, p2, p3.
        if (reload) {
            if (freeProducts == null || freeProducts!!.isEmpty()) {
                dataList.add(0, EmptyFreeProductBean())
            } else {
                dataList.addAll(0, freeProducts!!)
            }
            dataList.add(RecommendProductHeaderBean())
        }
        // This is overwritten by every page, but the adapter keeps the value it was built with.
        doubleElevenConfig = result.configDoubleEleven
        dataList.addAll((result.data ?: ArrayList()) as Collection<ProductBean>)
    }

    override fun showFriends(users: List<FreeShareFriendBean>) {
        // Shows the friends who helped in a popup.
        FriendFreeHelpPopup(mActivity, users).show()
    }
}
