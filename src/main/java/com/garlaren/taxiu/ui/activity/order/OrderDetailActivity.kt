/*
 * Shows one order's details and offers only the actions that fit its status: cancel, delete, pay,
 * confirm receipt, logistics, buy again, review and after-sales. The order id comes from the
 * launching intent, and OrderDetailPresenter reports results back through the OrderDetailView
 * callbacks. On each load, showOrderDetail rebuilds the product list with a header and footer,
 * sets the bottom buttons, and starts a one-second countdown for status 2. Payment results come
 * back through AppManager.PayCallback, EventBus events or the password popup, and most successes
 * post an OrderStatusEvent and reload through initView. The EventBus registration and the
 * presenter are created in onPreInit and torn down in onRelease, which also stops the timer.
 */
package com.garlaren.taxiu.ui.activity.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garlaren.jumpbox.jumpboxlibrary.utils.MainThreadHelper
import com.garlaren.jumpbox.jumpboxlibrary.utils.ToastHelper
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.OrderDetailAdapter
import com.garlaren.taxiu.bean.OrderDetailBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.event.OrderRefreshEvent2
import com.garlaren.taxiu.event.OrderStatusEvent
import com.garlaren.taxiu.event.PayActionEvent
import com.garlaren.taxiu.event.PayResultEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.detail.OrderDetailPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.LogisticsInfoActivity
import com.garlaren.taxiu.ui.activity.web.WebActivity
import com.garlaren.taxiu.utils.AppManager
import com.garlaren.taxiu.utils.Md5Util
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.utils.WeChatHelper
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.PayWayDialog
import com.garlaren.taxiu.widget.Password.PasswordListener
import com.garlaren.taxiu.widget.Password.PasswordPopupWindow
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask

class OrderDetailActivity : BaseUIActivity(), View.OnClickListener, OrderDetailPresenter.OrderDetailView, AppManager.PayCallback, PasswordListener {
    /**
     * Read once on first use. It is -1 when the intent has no "orderId" extra, and that value is
     * then passed unchanged to every presenter call.
     */
    val mOrderId by lazy { intent.getIntExtra("orderId", -1) }

    override fun onLoadSuccess() {


    }


    override fun getContentLayoutId(): Int = R.layout.activity_order_detail

    //定时器
    var leftSeconds: Long = 0
    /**
     * Timer and task are replaced together by showOrderDetail and cleared in stopCountdown and
     * onRelease. Because showOrderDetail cancels the old pair before making a new one, at most one
     * countdown started here is live at a time.
     */
    private var timer: Timer? = null
    private var task: TimerTask? = null
    /**
     * Copied from POST_MULTI on every load. openLogistics opens the in-app logistics screen only
     * when this equals 1, and a web page for any other value, null included.
     */
    private var post_multi: Int? = 0//1 使用应用内物流页面

    override fun getTitleText(): String {
        return "订单详情"
    }


    /**
     * Last bean shown. It stays null until the first showOrderDetail, and openRefundPage reads it
     * with !!, so it must be set before that method is reached.
     */
    private var orderDetailBean: OrderDetailBean? = null

    /**
     * A new popup is created by checkPayPassword on each pay or confirm request.
     * onPasswordFinished and onForgetPassword use it with !!, so they depend on checkPayPassword
     * having shown it first.
     */
    private var passwordView: PasswordPopupWindow? = null
    /**
     * Popup anchored above tv_order_button_point. It is null when not shown, and clicks on that
     * button toggle it.
     */
    private var batchPopup: PopupWindow? = null


    /**
     * Only the toolbar is set up here; the order itself is loaded by initView.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    private var adapter: OrderDetailAdapter? = null
    /**
     * Copy of STATUS from the last bean. Until the first load it is null, so every status branch
     * in onClick matches nothing and the click does nothing.
     */
    private var status: Int? = null


    /**
     * Builds a new adapter, header and footer on every call. Reloads after paying, receiving or a
     * refresh event therefore replace the list instead of adding to it.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderDetail(bean: OrderDetailBean) {
        showContent()
        orderDetailBean = bean
        this.status = bean.STATUS
        this.post_multi = bean.POST_MULTI
        // Makes the options menu rebuild against the newly loaded order.
        invalidateOptionsMenu()
        //按钮显示
        bindOperationButtons(bean)
        //显示商品信息
        val list = bean.PRODUCT_LIST
        // A null STATUS reaches the adapter as 0.
        val status = this.status ?: 0
        adapter = OrderDetailAdapter(list, this, status)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_order_detail)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        //设置头部
        val headerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_header, null)


        //开始倒计时
        timer?.cancel()
        // Stops any earlier countdown first, so that a reload never leaves two timers writing to
        // header views.
        task?.cancel()
        // Only status 2 with a positive LEFT_SECONDS gets a countdown. For example, 900 schedules
        // CountdownTask immediately and then every 1000 ms, while 0, a negative value or null
        // starts no timer.
        if (this.status == 2){
            bean.LEFT_SECONDS?.let {
                this.leftSeconds = it
                if (this.leftSeconds > 0){
                    timer = Timer()
                    task = CountdownTask(headerView)
                    timer?.schedule(task, 0, 1000)
                }
            }
        }


        headerView.findViewById<TextView>(R.id.tv_delivery_name).text = bean.RECEIVE_NAME
        headerView.findViewById<TextView>(R.id.tv_delivery_phone).text = bean.RECEIVE_PHONE
        headerView.findViewById<TextView>(R.id.tv_address).text = bean.PROV + " " + bean.CITY + " " + bean.DIST + " " + bean.ADDRESS
        // The count is the number of entries in PRODUCT_LIST.
        headerView.findViewById<TextView>(R.id.commodity_number).text = "共" + bean.PRODUCT_LIST.size + "件商品"

        // The adapter binds the remaining header fields from the bean.
        adapter?.bindHeaderView(headerView, bean)
        //设置底部
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_order_detail_footer, null)
        footerView.findViewById<TextView>(R.id.tv_commodity_price).text = "￥" + PriceFormatter.formatPrice(bean.TOTAL)
        footerView.findViewById<TextView>(R.id.tv_commodity_freight).text = "+￥" + PriceFormatter.formatPrice(bean.POST_FEE)
        // The VIP discount row is hidden only when the value is exactly 0.0. Any other value,
        // including a negative one, is shown as "-￥" plus the formatted amount.
        if (bean.DISCOUNT_FEE == 0.0){
            footerView.findViewById<LinearLayout>(R.id.layout_vip_discount).visibility = View.GONE
        }else {
            footerView.findViewById<LinearLayout>(R.id.layout_vip_discount).visibility = View.VISIBLE
            footerView.findViewById<TextView>(R.id.tv_vip_discount).text = "-￥" + PriceFormatter.formatPrice(bean.DISCOUNT_FEE.toString())
        }
        // Same rule as the VIP discount: the red-packet row disappears only at exactly 0.0.
        if (bean.RED_PACKET_AMOUNT == 0.0){
            footerView.findViewById<LinearLayout>(R.id.layout_red_packet_discount).visibility = View.GONE
        }else {
            footerView.findViewById<LinearLayout>(R.id.layout_red_packet_discount).visibility = View.VISIBLE
            footerView.findViewById<TextView>(R.id.tv_red_packet_discount).text = "-￥" + PriceFormatter.formatPrice(bean.RED_PACKET_AMOUNT.toString())
        }
        footerView.findViewById<TextView>(R.id.tv_discount_coupon).text = "-￥" + PriceFormatter.formatPrice(bean.PREFER_FEE)
        // Status 2 labels the total as payable and shows PAYABLE_FEE. Every other status labels it
        // as paid and shows PAY_FEE.
        if (bean.STATUS == 2) {
            footerView.findViewById<TextView>(R.id.actual_price).text = "订单应付金额："
            footerView.findViewById<TextView>(R.id.tv_actual_price).text = "￥" + PriceFormatter.formatPrice(bean.PAYABLE_FEE)
        } else {
            footerView.findViewById<TextView>(R.id.actual_price).text = "订单实付金额："
            footerView.findViewById<TextView>(R.id.tv_actual_price).text = "￥" + PriceFormatter.formatPrice(bean.PAY_FEE)
        }
        //设置发票信息
        footerView.findViewById<TextView>(R.id.tv_invoice_information).text = when (bean.INVOICE_TYPE) {
            // INVOICE_TYPE 1 shows personal, 2 shows company, and any other value shows no
            // invoice. Only 2 reveals the title and tax-number rows below.
            1 -> "个人"
            2 -> "单位"
            else -> "不开票"
        }

        if (bean.INVOICE_TYPE == 2) {
            footerView.findViewById<TextView>(R.id.tv_invoice_title).visibility = View.VISIBLE
            footerView.findViewById<TextView>(R.id.tv_invoice_tax_no).visibility = View.VISIBLE
            footerView.findViewById<TextView>(R.id.tv_invoice_title).text = "发票抬头：" + bean.INVOICE_HEAD
            footerView.findViewById<TextView>(R.id.tv_invoice_tax_no).text = "公司税号：" + bean.INVOICE_NUM
        }else{
            footerView.findViewById<TextView>(R.id.tv_invoice_title).visibility = View.GONE
            footerView.findViewById<TextView>(R.id.tv_invoice_tax_no).visibility = View.GONE
        }


        footerView.findViewById<TextView>(R.id.tv_order_code).text = bean.ORDER_NO

        // Gives the copy action its own listener holding this activity and the bean.
        footerView.findViewById<TextView>(R.id.tv_copy).setOnClickListener(OrderNoCopyListener(this, bean))
        footerView.findViewById<TextView>(R.id.tv_orders_time).text = bean.CREATETIME

        // Payment, shipping and receipt times are filled in for every status. Their visibility is
        // left as the footer layout sets it.
        footerView.findViewById<TextView>(R.id.payment_time).text = "付款时间：" + bean.PAYTIME
        footerView.findViewById<TextView>(R.id.payment_method).text = "付款方式：" + TimeFormatUtil.getPayTypeName(bean.PAYWAY)
        footerView.findViewById<TextView>(R.id.tv_shipments_time).text = "发货时间：" + bean.SEND_TIME
        footerView.findViewById<TextView>(R.id.tv_delivery_time).text = "收货时间：" + bean.RECEIPT_TIME
        // The footer is added last, after the header has been bound.
        adapter?.addFooterView(footerView)
    }

    /**
     * 根据订单状态显示操作按钮
     */
    private fun bindOperationButtons(bean: OrderDetailBean) {
        // The after-sales button is set from IS_SHOW_REFUND first, and some status branches below
        // override it: status 2 always hides it, and status 5 hides it when a refund is allowed.
        // Any view a branch does not touch keeps its state from the layout or from the previous
        // call.
        if (bean.IS_SHOW_REFUND == 1) {
            findViewById<LinearLayout>(R.id.ll_order_button0).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_order_button0).visibility = View.GONE
        }
        // Statuses other than 2, 3, 4, 5, 6 and 11 change nothing else, so they keep whatever the
        // layout or the last bind set.
        when (bean.STATUS) {
            2 -> {
                val seconds = bean.LEFT_SECONDS
                // A null LEFT_SECONDS falls into the pay branch. Only zero or a negative value
                // counts as expired, and then delete is the only button offered.
                if (seconds != null && seconds <= 0L) {
                    //已超时，只能删除
                    findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_button1).text = "删除订单"
                    findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_button1).text = "取消订单"
                    findViewById<TextView>(R.id.tv_order_button4).text = "立即付款"
                    findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.ll_order_button0).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.GONE
            }
            // Here only the after-sales button, set above from IS_SHOW_REFUND, can stay visible.
            // The operation bar is made visible only when that flag is 1.
            3 -> {
                if (bean.IS_SHOW_REFUND == 1) {
                    findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.GONE
            }
            // Offers confirm receipt and view logistics. ll_order_button0 and
            // ll_order_button_point keep their earlier state.
            4 -> {
                findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_button4).text = "确认收货"
                findViewById<TextView>(R.id.tv_order_button2).text = "查看物流"
                findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.GONE
            }
            // When a refund is allowed, delete moves out of button1 into the popup behind
            // ll_order_button_point, which also holds batch refund. Otherwise delete is shown
            // directly as button1.
            5 -> {
                findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                if (bean.IS_SHOW_REFUND == 1) {
                    findViewById<LinearLayout>(R.id.ll_order_button0).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_order_button1).text = "删除订单"
                    findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_order_button2).text = "查看物流"
                findViewById<TextView>(R.id.tv_order_button3).text = "再次购买"
                findViewById<TextView>(R.id.tv_order_button4).text = "评价晒单"
                findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.VISIBLE
            }
            // Offers delete, view logistics and buy again.
            6 -> {
                findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_button1).text = "删除订单"
                findViewById<TextView>(R.id.tv_order_button2).text = "查看物流"
                findViewById<TextView>(R.id.tv_order_button3).text = "再次购买"
                findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.GONE
            }
            // Offers delete only.
            11 -> {
                findViewById<LinearLayout>(R.id.layout_order_operation).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_button1).text = "删除订单"
                findViewById<LinearLayout>(R.id.ll_order_button4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_order_button2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button3).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_order_button_point).visibility = View.GONE
            }
        }
    }

    override fun showError(msg: String) {
        showErrorMessage(msg)
    }

    /**
     * The presenter supplies the WeChat parameters, and the outcome returns later as a
     * PayResultEvent.
     */
    override fun showWechatPay(bean: WechatBean) {
        WeChatHelper.getInstance(mActivity).pay(bean)
    }

    /**
     * AppManager reports back through onPaySuccess, onPayError or onPayFailed on this activity.
     */
    override fun showPaymentUrl(url: String) {
        AppManager.getInstance().pay(mActivity, url, this)
    }

    /**
     * Shared by AppManager, PayResultEvent status 0 and password payment. It posts an
     * OrderStatusEvent carrying 0, 1 and 2 so other subscribers can refresh, then reloads this
     * order.
     */
    override fun onPaySuccess() {
        EventBus.getDefault().post(OrderStatusEvent(intArrayOf(0, 1, 2)))
        showMessage(true, "支付成功")
        initView()
    }

    override fun onPayError(msg: String) {
        showErrorMessage(msg)
    }

    override fun onPayFailed() {
        showErrorMessage("支付失败")
    }

    /**
     * Posts an OrderStatusEvent carrying 1 and closes the screen.
     */
    override fun onCancelSuccess() {
        EventBus.getDefault().post(OrderStatusEvent(intArrayOf(1)))
        showMessage(true, "取消成功")
        finish()
    }

    override fun onCancelError(msg: String) {
        showErrorMessage(msg)
    }


    override fun onDeleteError(error: String) {
        showErrorMessage(error)
    }

    /**
     * A password payment counts as a normal payment success.
     */
    override fun onPasswordSuccess() {
        onPaySuccess()
    }

    override fun onLoadError(msg: String) {
        showErrorView(msg)
    }

    /**
     * Status 0 means success and 2 means the user cancelled. Any other value is reported as a
     * failure.
     */
    @Subscribe
    fun onMainEvent(paySuccessEvent: PayResultEvent) {
        when (paySuccessEvent.status) {
            0 -> onPaySuccess()
            2 -> showErrorMessage("已取消支付")
            else -> showErrorMessage("支付失败")
        }
    }

    /**
     * Posts an OrderStatusEvent carrying 4 and closes the screen, since the order no longer
     * exists.
     */
    override fun onDeleteSuccess() {
        EventBus.getDefault().post(OrderStatusEvent(intArrayOf(4)))
        showMessage(true, "删除订单成功")
        finish()
    }

    override fun onExtendSuccess() {
        showErrorMessage("延长收货成功")
    }

    /**
     * Posts an OrderStatusEvent carrying 3 and 4, then reloads. No toast is shown.
     */
    override fun onReceiveSuccess() {
        EventBus.getDefault().post(OrderStatusEvent(intArrayOf(3, 4)))
        initView()
    }

    override fun onReceiveError(msg: String) {
        showErrorMessage(msg)
    }

    /**
     * Buy-again success asks whether to open the cart. The positive button goes through
     * OrderDetailCartListener.
     */
    override fun onAddCartSuccess() {
        val dialogBuilder = ConfirmDialog.Builder(mActivity)
        dialogBuilder.setTitle("提示")
        dialogBuilder.setMessage("商品已加入购物车")
        dialogBuilder.setPositiveButton("前往购物车", OrderDetailCartListener(this))
        dialogBuilder.setNegativeButton("取消", DismissDialogListener)
        dialogBuilder.show()
    }

    override fun onAddCartError(msg: String) {
        showErrorMessage(msg)
    }

    /**
     * Non-null only between onPreInit and onRelease. Every call uses ?., so an action after
     * release does nothing.
     */
    var presenter: OrderDetailPresenter? = null

    /**
     * The EventBus registration made here is undone in onRelease. The two must stay paired, or the
     * activity keeps receiving events after it is released.
     */
    override fun onPreInit() {
        super.onPreInit()
        EventBus.getDefault().register(this)

        presenter = OrderDetailPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        EventBus.getDefault().unregister(this)

        // Stops the countdown so that no TimerTask keeps posting work against this activity after
        // release.
        if (timer != null){
            timer!!.cancel()
            timer = null
        }
        if (task != null){
            task!!.cancel()
            task = null
        }

        presenter?.detach()
        presenter = null
    }

    /**
     * Releases the shared AppManager and WeChatHelper instances that showPaymentUrl and
     * showWechatPay used.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().release()
        WeChatHelper.getInstance(mActivity).release()
    }


    /**
     * Stores the type before acting, because onPasswordFinished later reads operationType to
     * choose between payWithPassword (3) and confirmOrder (5). Types 1 and 2 fetch a payment URL
     * or WeChat parameters, and any other type is ignored.
     */
    @Subscribe
    fun onMainEvent(event: PayActionEvent) {
        operationType = event.type
        when (operationType) {
            1 -> presenter?.loadPaymentUrl(mOrderId)
            2 -> presenter?.loadWechatPay(mOrderId)
            3 -> checkPayPassword()
            5 -> checkPayPassword()
        }
    }

    /**
     * Any OrderRefreshEvent2 triggers a full reload of this order.
     */
    @Subscribe
    fun onMainEvent(refundEvent: OrderRefreshEvent2) {
        initView()
    }

    /**
     * A null password is ignored and the popup stays open. Otherwise the UTF-8 bytes go through
     * Md5Util.md5Hex before sending. operationType 3 pays with the result, and any other value
     * confirms the order.
     */
    override fun onPasswordFinished(paymentPassword: String?) {
        if (paymentPassword != null) {
            passwordView!!.dismiss()
            var password: String = paymentPassword
            password = Md5Util.md5Hex(password.toByteArray())
            if (operationType == 3) {
                presenter?.payWithPassword(mOrderId, password)
            } else {
                presenter?.confirmOrder(mOrderId, password)
            }
        }
    }

    /**
     * Closes the popup and requests a pay-password code with operation type 0.
     */
    override fun onForgetPassword() {
        passwordView!!.dismiss()
        fetchStatus(0)
    }

    /**
     * If AppSettings reports that a payment password is set, the popup is shown with this activity
     * as its listener. Otherwise a dialog asks the user to set one, and its "去设置" button goes
     * through OrderDetailStatusListener.
     */
    private fun checkPayPassword() {
        if (AppSettings.isPayPwd()) {
            passwordView = PasswordPopupWindow(this)
            passwordView!!.setOnPasswordFinishedListener(this)
            passwordView!!.showAt(mContentView)
        } else {
            val dialogBuilder = ConfirmDialog.Builder(mActivity)
            dialogBuilder.setTitle("提示")
            dialogBuilder.setMessage("为了保障您的资金安全，需设置支付密码")
            dialogBuilder.setPositiveButton("再想想", CloseDialogListener)
            dialogBuilder.setNegativeButton("去设置", OrderDetailStatusListener(this))
            dialogBuilder.show()
        }
    }

    /**
     * Wires the fixed bottom buttons. The popup's items are wired only when the popup is built in
     * onClick.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.tv_order_button0).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_button1).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_button2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_button3).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_button4).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_order_button_point).setOnClickListener(this)
    }

    /**
     * Single reload path used by pay success, receive success, the refresh event and
     * stopCountdown. The result arrives in showOrderDetail or onLoadError.
     */
    override fun initView() {
        showContent()
        presenter?.loadOrderDetail2(mOrderId)
    }


    /**
     * 点击事件
     * @param v
     */

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The meaning of each button depends on status and matches the labels set in
        // bindOperationButtons. For example, tv_order_button1 cancels in status 2 but deletes in
        // 5, 6 and 11. Every path, including the early return, reports the click to
        // SensorsDataAutoTrackHelper.
        when (v.id) {
            R.id.tv_order_button1 -> {
                when (status) {
                    2 -> {
                        val dialogBuilder = ConfirmDialog.Builder(mActivity)
                        dialogBuilder.setTitle("确认要取消该订单吗？")
                        dialogBuilder.setMessage("订单取消后不可恢复，需重新购买，请谨慎操作。")
                        dialogBuilder.setPositiveButton("确认取消", OrderCancelListener(this))
                        dialogBuilder.setNegativeButton("暂不取消", ReturnDialogCloseListener)
                        dialogBuilder.show()

                    }
                    5, 6, 11 -> {
                        val dialogBuilder = ConfirmDialog.Builder(mActivity)
                        dialogBuilder.setTitle("确认要删除该订单吗？")
                        dialogBuilder.setMessage("订单删除后不可撤销，请谨慎操作。")
                        dialogBuilder.setPositiveButton("确认删除", OrderDeleteListener(this))
                        dialogBuilder.setNegativeButton("暂不删除", CancelDialogListener)
                        dialogBuilder.show()

                    }
                }

            }
            // Logistics is reachable only in statuses 4, 5 and 6. A missing POST_INFO becomes an
            // empty string, which openLogistics ignores.
            R.id.tv_order_button2 -> {
                when (status){
                    5, 4, 6 ->{
                        var postInfo = orderDetailBean?.POST_INFO ?: ""
                        openLogistics(postInfo)
                    }
                }

            }
            // In status 2 this opens PayWayDialog, whose choice returns as a PayActionEvent. In
            // status 4 it asks for receipt confirmation, and in status 5 it opens the review
            // screen.
            R.id.tv_order_button4 -> {
                when (status) {
                    2 -> showPayPasswordDialog()
                    4 -> {
                        val dialogBuilder = ConfirmDialog.Builder(mActivity)
                        dialogBuilder.setTitle("确认要确认收货吗？")
                        dialogBuilder.setMessage("请确保您已收到商品，确认收货后，不可撤销，请谨慎操作。")
                        dialogBuilder.setPositiveButton("确认收货", OrderConfirmReceiptListener(this))
                        dialogBuilder.setNegativeButton("暂不收货", HideDialogListener)
                        dialogBuilder.show()

                    }
                    5 ->{
                        EvaluateActivity.start(mActivity, mOrderId)
                    }
                }
            }
            R.id.tv_order_button_point -> {
                // A second tap on the same button closes the popup and stops here.
                if (batchPopup?.isShowing == true) {
                    batchPopup?.dismiss()
                    batchPopup = null
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }

                val contentView = LayoutInflater.from(mActivity).inflate(R.layout.return_batch_pop_show, null)
                //测量
                contentView.measure(0, 0)
                val width = contentView.measuredWidth//获取宽度
                val height = contentView.measuredHeight//获取高度
                batchPopup = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                batchPopup!!.contentView = contentView
                batchPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The transparent background together with outside touch lets a tap outside
                // dismiss the popup. Disabling clipping lets it extend past the window edges.
                batchPopup!!.isClippingEnabled = false
                batchPopup!!.isOutsideTouchable = true
                val parent = findViewById<TextView>(R.id.tv_order_button_point)//获得PopViewWindow 依附控件

                val location = IntArray(2)//获得控件左上角
                // x centres the popup on the tapped button, then shifts it 150 px right; y places
                // its bottom at the button's top. For a button at x=600 and 100 wide with a popup
                // 200 wide, x = 600 + 50 - 100 + 150 = 700.
                parent.getLocationOnScreen(location)
                //在控件正上方显示
                batchPopup!!.showAtLocation(findViewById<TextView>(R.id.tv_order_button_point), Gravity.NO_GRAVITY,
                        location[0] + v.width / 2 - width / 2 + 150, location[1] -height )

                // Both popup items route back into onClick and are handled by the branches below.
                contentView.findViewById<TextView>(R.id.tv_return_pop_batch_money).setOnClickListener(this)
                contentView.findViewById<TextView>(R.id.tv_return_delete_order).setOnClickListener(this)

            }
            //批量退款
            R.id.tv_return_pop_batch_money -> {
                // Closes the popup before opening the after-sales page.
                batchPopup?.dismiss()
                openRefundPage()
            }

            //删除订单
            R.id.tv_return_delete_order -> {
                // Deleting from the popup uses its own listener, OrderPopupDeleteListener, rather
                // than OrderDeleteListener.
                batchPopup?.dismiss()
                val dialogBuilder = ConfirmDialog.Builder(mActivity)
                dialogBuilder.setTitle("确认要删除该订单吗？")
                dialogBuilder.setMessage("订单删除后不可撤销，请谨慎操作。")
                dialogBuilder.setPositiveButton("确认删除", OrderPopupDeleteListener(this))
                dialogBuilder.setNegativeButton("暂不删除", DismissOnlyDialogListener)
                dialogBuilder.show()

            }
            //提交售后申请

            R.id.tv_order_button0 -> openRefundPage()
            //再次购买
            R.id.tv_order_button3 -> {
                when (status) {
                    // Buy again only acts in statuses 5 and 6.
                    5, 6 -> presenter?.buyAgain(mOrderId)
                }
            }



        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 申请售后
     */
    private fun openRefundPage() {
        // IS_APPLY_REFUND 0 blocks a new request and shows a toast about a pending refund. Any
        // other value opens RequestReturnBatchGoodsActivity with ORDER_ID and 0.
        var orderDetail = orderDetailBean!!
        //判断是否有待处理的售后单
        if (orderDetail.IS_APPLY_REFUND == 0) {
            ToastHelper.getInstance().show(mActivity, "此订单有待处理的退款单，请等待系统审核~")

        } else {
            //申请售后页面
            RequestReturnBatchGoodsActivity.start(mActivity, orderDetail.ORDER_ID, 0)
        }
    }

    /**
     * 开启物流信息
     */
    private fun openLogistics(url: String) {
        // An empty POST_INFO opens nothing, for either the web page or the in-app page.
        if (TextUtils.isEmpty(url)) {
            return
        }
        //判断是否使用应用内物流页面
        if (post_multi != 1) {//网页
            // Treats POST_INFO as the URL of a web page titled "物流动态".
            WebActivity.startWebWithTitle(mActivity, 0, url, "物流动态")

        } else {
            // The in-app page gets only the order id, under the key "order_id".
            val intent = Intent(this, LogisticsInfoActivity::class.java)
            intent.putExtra("order_id", mOrderId)
            startActivity(intent)
        }

    }

    /**
     * 倒计时结束，停止定时器并刷新订单
     */
    fun stopCountdown() {
        // Cancels and clears both fields before reloading, so the next showOrderDetail starts with
        // no timer. The fresh bean then decides whether a new countdown starts.
        timer?.cancel()
        timer = null
        task?.cancel()
        task = null
        initView()
    }

    /**
     * run executes on the Timer's background thread, so it only posts OrderCountdownListener to
     * the main thread. headerView and activity are public vals that code holding the task can
     * reach.
     */
    inner class CountdownTask(val headerView: View) : TimerTask() {
        val activity = this@OrderDetailActivity
        @SuppressLint("SetTextI18n")
        override fun run() {
            //定时任务变成界面
            MainThreadHelper.post(OrderCountdownListener(this))
        }
    }

    //支付操作类型
    private var operationType: Int = 0
    /**
     * Returns nothing. The chosen pay method arrives later through the PayActionEvent subscriber.
     */
    private fun showPayPasswordDialog() {
        PayWayDialog(this, R.style.recharge_pay_dialog).show()
    }


    /**
     * Sends a pay-password code request for the current user, and the result is handled by
     * PayPasswordVerifyCallback with the given type. The parameter shadows the operationType
     * field, which stays unchanged.
     */
    fun fetchStatus(operationType: Int) {
        ApiClient.getService().sendPayPasswordCode(AppSettings.getUserId()).compose(SchedulerTransformers.applySchedulers()).subscribe(PayPasswordVerifyCallback(this, operationType))
    }

    interface StatusListener {
        fun onStatus(status: Int)
    }

    companion object {

        /**
         * The "orderId" key written here must match the one mOrderId reads, or the screen loads
         * with -1.
         */
        fun start(activity: Activity, orderId: Int) {
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        }
    }

}
