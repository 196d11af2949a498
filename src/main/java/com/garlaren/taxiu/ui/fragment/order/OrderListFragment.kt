/*
 * One tab of my orders: pages through the orders of one status (TYPE 0 all, 1 to pay, 2 to send,
 * 3 to receive, 4 to evaluate). The row buttons confirm in a dialog and then act through
 * actionPresenter; paying picks a way in PayWayDialog and fetches the payment through presenter.
 */
package com.garlaren.taxiu.ui.fragment.order

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.OrderListAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.bean.OrderDetailBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.event.OrderStatusEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.detail.OrderActionPresenter
import com.garlaren.taxiu.presenter.detail.OrderDetailPresenter
import com.garlaren.taxiu.ui.ListFragment
import com.garlaren.taxiu.ui.activity.order.EvaluateActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.utils.AppManager
import com.garlaren.taxiu.utils.WeChatHelper
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.PayWayDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Observable

/**
 * Two presenters work side by side. actionPresenter reports to the fragment, while presenter, the
 * detail presenter used here for payment, reports to the inner PayView, which hands its
 * order-action calls back to the fragment by delegation. Cancel, delete, receive and buy-again
 * each ask first through confirm, passing the listener that acts on yes. Cancel, delete and
 * receive successes show a message and reload; errors only show the message. onPayClick stores
 * orderId before PayWayDialog opens, and between onPreInit and onRelease a matching
 * OrderStatusEvent reloads the tab.
 */
class OrderListFragment : ListFragment<BaseResult<List<OrderBean>>, OrderBean>(), OrderListAdapter.OrderListener,
        OrderActionPresenter.OrderActionView, AppManager.PayCallback {

    companion object {
        fun newInstance(type: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    var actionPresenter: OrderActionPresenter<OrderListFragment>? = null
    /**
     * Attached to a PayView rather than to the fragment, so the detail-screen callbacks it makes
     * can be answered separately.
     */
    var presenter: OrderDetailPresenter? = null
    /** The order being paid, set when its pay button is tapped. */
    var orderId = 0
    private var status = 0
    /**
     * The status tab shown, which is sent to getOrderList; it is read from arguments in onPreInit
     * and changed by filterBy.
     */
    private var type = 0
    private var adapter: OrderListAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        // Missing arguments fall back to 0, the all-orders tab.
        type = arguments?.getInt("type", 0) ?: 0
        actionPresenter = OrderActionPresenter()
        actionPresenter?.attach(mActivity, this)
        presenter = OrderDetailPresenter()
        presenter?.attach(mActivity, PayView())
        // Paired with the unregister in onRelease, so events only reach the fragment between those
        // two calls.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)
        actionPresenter?.detach()
        presenter?.detach()
    }

    override fun initListener() {}

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        progressLayout.setEmptyViewRes(R.layout.layout_empty_order)
    }

    override fun getObservable(): Observable<BaseResult<List<OrderBean>>> =
            ApiClient.getService().getOrderList(AppSettings.getUserId(), 10, currentPage, type)

    override fun getItemType(item: BaseResult<List<OrderBean>>): Int {
        // A null or empty page means the empty state on the first page and the end of the list on
        // any later one.
        if (item.data == null || item.data.isEmpty()) {
            return if (currentPage == startPage) emptyType else noMoreType
        }
        return dataType
    }

    override fun appendData(refresh: Boolean, data: BaseResult<List<OrderBean>>) {
        dataList?.addAll(data.data)
    }

    override fun onDataUpdated() {
        if (adapter == null) {
            // Built once over the shared dataList, so later pages only need a notify.
            adapter = OrderListAdapter(mActivity, dataList, this)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    fun reloadList() {
        reload(true)
    }

    fun updateStatus(status: Int) {
        this.status = status
    }

    fun filterBy(type: Int) {
        this.type = type
        // Setting type alone would not refetch; reloadList makes the new filter take effect.
        reloadList()
    }

    /** Detail screens post the statuses whose lists changed; tab 0 shows them all. */
    @Subscribe
    fun onMainEvent(event: OrderStatusEvent) {
        // Example: an event carrying statuses 1 and 3 reloads tabs 0, 1 and 3 and leaves tabs 2
        // and 4 as they are.
        if (type == 0 || event.status.contains(type)) reloadList()
    }

    /**
     * Builds and shows a two-button dialog; what each button does is left entirely to the
     * listeners passed in.
     */
    private fun confirm(title: String, message: String, ok: String, okListener: ConfirmDialog.ButtonClickListener,
                        no: String, noListener: ConfirmDialog.ButtonClickListener) {
        val builder = ConfirmDialog.Builder(mActivity)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(ok, okListener)
        builder.setNegativeButton(no, noListener)
        builder.show()
    }

    override fun onItemClick(order: OrderBean) {
        OrderDetailActivity.start(mActivity, order.ORDER_ID)
    }

    override fun onCancel(order: OrderBean) {
        // Only the positive listener is given the order; the negative one has nothing to act on.
        confirm("确认要取消该订单吗？", "订单取消后不可恢复，需重新购买，请谨慎操作。", "确认取消", CancelOrderListener(this, order), "暂不取消", CancelConfirmListener)
    }

    override fun onHide(order: OrderBean) {
        confirm("确认要删除该订单吗？", "订单删除后不可撤销，请谨慎操作。", "确认删除", DeleteOrderListener(this, order), "暂不删除", DialogCloseListener)
    }

    override fun onConfirmClick(order: OrderBean) {
        confirm("确认要确认收货吗？", "请确保您已收到商品，确认收货后，不可撤销，请谨慎操作。", "确认收货", ReceiveOrderListener(this, order), "暂不收货", HideConfirmListener)
    }

    override fun onOrderAction(order: OrderBean) {
        confirm("再次购买", "将该订单的商品加入购物车？", "确定", BuyAgainListener(this, order), "取消", IgnoreConfirmListener)
    }

    override fun onPayClick(order: OrderBean) {
        // Stored before the dialog opens, since OrderActionListener is given only the fragment and
        // not the order.
        orderId = order.ORDER_ID
        PayWayDialog(mActivity, R.style.recharge_pay_dialog, OrderActionListener(this)).show()
    }

    override fun onReviewClick(order: OrderBean) {
        EvaluateActivity.start(mActivity, order.ORDER_ID)
    }

    override fun onLoadSuccess() {}

    override fun onLoadError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onCancelSuccess() {
        showMessage(true, "取消成功")
        // Reloaded so the list reflects the order's new state.
        reloadList()
    }

    override fun onCancelError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onDeleteSuccess() {
        showMessage(true, "删除订单成功")
        reloadList()
    }

    override fun onDeleteError(msg: String) {
        showErrorMessage(msg)
    }

    /** "Buy again" answers here: the products are in the cart. */
    override fun onPaySuccess() {
        confirm("提示", "商品已加入购物车", "前往购物车", CartConfirmListener(this), "取消", DismissConfirmListener)
    }

    override fun onPayError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onPayFailed() {
        // A failed payment brings no message, so a fixed one is shown.
        showErrorMessage("支付失败")
    }

    override fun onReceiveSuccess() {
        showMessage(true, "确认收货成功")
        reloadList()
    }

    override fun onReceiveError(msg: String) {
        showErrorMessage(msg)
    }

    /** Answers of the payment presenter; its order actions go to the fragment. */
    inner class PayView : OrderDetailPresenter.OrderDetailView, OrderActionPresenter.OrderActionView by this@OrderListFragment {
        /**
         * The list has no detail view, so the detail result is dropped.
         */
        override fun showOrderDetail(detail: OrderDetailBean) {}

        override fun showWechatPay(bean: WechatBean) {
            // WeChat payments are handed off here, and nothing in this class reloads the list for
            // them.
            WeChatHelper.getInstance(mActivity).pay(bean)
        }

        override fun onPasswordSuccess() {
            // A payment confirmed by password reloads the list so the paid order changes state.
            reloadList()
        }

        override fun showPaymentUrl(url: String) {
            // The fragment, not PayView, is passed as the AppManager.PayCallback, so the result of
            // a URL payment reaches the fragment's callback methods.
            AppManager.getInstance().pay(mActivity, url, this@OrderListFragment)
        }

        override fun showError(msg: String) {
            showErrorMessage(msg)
        }

        /**
         * These detail-presenter results need no reaction on this list.
         */
        override fun onExtendSuccess() {}

        override fun onAddCartSuccess() {}

        override fun onAddCartError(msg: String) {
            showErrorMessage(msg)
        }
    }
}
