/*
 * Checkout: the lines being bought (chosen cart lines, or one spec bought now), the delivery address,
 * the coupon and red packet, an invoice, and the price breakdown, which the server quotes again after
 * each choice (CartPaymentPresenter). Submitting pays by WeChat (the order is made and WeChat Pay
 * asked; here it stays unpaid) or by balance after the pay password; a user without a pay password
 * is sent to set one first. A paid or unpaid order then opens in OrderDetailActivity.
 */
package com.garlaren.taxiu.ui.activity.trade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ConfirmOrderProductAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.CartCashBean
import com.garlaren.taxiu.bean.CartProductBean
import com.garlaren.taxiu.bean.PayResult
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.event.AddressSelectedEvent
import com.garlaren.taxiu.event.OrderRefreshEvent
import com.garlaren.taxiu.event.PayResultEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.CartPaymentPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.order.OrderDetailActivity
import com.garlaren.taxiu.utils.Md5Util
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.WeChatHelper
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.Password.PasswordListener
import com.garlaren.taxiu.widget.Password.PasswordPopupWindow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The lines come in one of three ways set by the launch extras: cartIds for the cart, productId
 * with formId and num for buy-now, and activityId above 0 for an activity purchase; isCart and
 * activityId pick the branch in both requestCash and pay.
 */
class ConfirmOrderActivity : BaseUIActivity(), CartPaymentPresenter.CartPaymentView, PasswordListener {

    companion object companion {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_SOURCE = 1

        fun getDefaultType() = TYPE_DEFAULT

        fun getSourceType() = TYPE_SOURCE

        /** Checkout of the chosen cart lines. */
        fun launch(activity: Activity, cartIds: String, price: Double) {
            val intent = Intent(activity, ConfirmOrderActivity::class.java)
            intent.putExtra("cartIds", cartIds)
            intent.putExtra("price", price)
            activity.startActivity(intent)
        }

        /** Buying one spec now. */
        fun start(context: Context, productId: String?, formId: String?, num: Int, fromCart: Boolean, type: Int) {
            context.startActivity(buyIntent(context, productId, formId, num, type).putExtra("fromCart", fromCart))
        }

        /** Buying one spec of activity [source] (a group purchase) now. */
        fun startWithSource(context: Context, source: Int, productId: String?, formId: String?, num: Int, type: Int) {
            context.startActivity(buyIntent(context, productId, formId, num, type).putExtra("activityId", source))
        }

        private fun buyIntent(context: Context, productId: String?, formId: String?, num: Int, type: Int): Intent {
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("formId", formId)
            intent.putExtra("num", num)
            intent.putExtra("type", type)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    private var presenter: CartPaymentPresenter? = null
    private var cartIds = ""
    private var productId: String? = null
    private var formId: String? = null
    private var num = 1
    private var activityId = 0
    /**
     * Empty until a quote or an AddressSelectedEvent gives one; submit refuses while it is empty.
     */
    private var addressId = ""
    /**
     * 0 means no coupon; it changes only when an OrderRefreshEvent copies the choice from
     * couponHelper.
     */
    private var exchangeId = 0
    /**
     * Set through setPayMode or resetPayMode and read back through getPayMode.
     */
    private var payMode = 1
    /**
     * 2 means WeChat Pay, which skips the pay password; any other value goes through the pay
     * password in submit.
     */
    private var payType = 1
    /**
     * The last quote; null until the first one arrives, and submit and pay do nothing while it is
     * null.
     */
    private var cash: CartCashBean? = null
    private var passwordView: PasswordPopupWindow? = null

    override fun getContentLayoutId() = R.layout.activity_confirm_order

    override fun getTitleText() = "确认订单"

    override fun onPreInit() {
        presenter = CartPaymentPresenter()
        presenter?.attach(this, this)
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
        // Registered for the address, coupon and pay-result events; onRelease unregisters.
        EventBus.getDefault().register(this)
        cartIds = intent.getStringExtra("cartIds") ?: ""
        productId = intent.getStringExtra("productId")
        formId = intent.getStringExtra("formId")
        num = intent.getIntExtra("num", 1)
        activityId = intent.getIntExtra("activityId", 0)
        // Resets the shared coupon choice for this checkout and gives the coupon screen its
        // product, spec and count.
        CartCouponActivity.couponHelper.clear(productId, formId, num)
        findViewById<RecyclerView>(R.id.rv_products).layoutManager = LinearLayoutManager(this)
    }

    override fun initView() {
        showLoading()
        requestCash()
    }

    override fun initListener() {
        findViewById<View>(R.id.iv_hint_close).setOnClickListener(HintHideClickListener(this))
        findViewById<View>(R.id.ll_address).setOnClickListener(AddressClickListener(this))
        findViewById<View>(R.id.rl_coupon).setOnClickListener(CouponClickListener(this))
        findViewById<CheckBox>(R.id.cb_red_packet).setOnCheckedChangeListener { _, _ -> requestCash() }
        findViewById<RadioGroup>(R.id.rg_invoice).setOnCheckedChangeListener(InvoiceTypeListener(this))
        findViewById<CheckBox>(R.id.cb_wechat_pay).setOnCheckedChangeListener(PaymentCheckListener(this))
        findViewById<View>(R.id.tv_submit).setOnClickListener { submit() }
    }

    override fun onRelease() {
        EventBus.getDefault().unregister(this)
        presenter?.detach()
        presenter = null
    }

    /**
     * A null productId marks a cart checkout.
     */
    private fun isCart() = productId == null

    /**
     * The red packet flag sent with every quote and payment: 1 when checked, else 0.
     */
    private fun useRedPacket() = if (findViewById<CheckBox>(R.id.cb_red_packet).isChecked) 1 else 0

    /** Asks the server for the price of the lines with the chosen address, coupon and red packet. */
    private fun requestCash() {
        // The cart branch wins, so with productId null activityId is not looked at; e.g. productId
        // "12" with activityId 3 goes to submitDirectOrder, with activityId 0 to submitCartOrder
        // with cartIds "". A quote sends amount 0.0 and no password.
        if (isCart()) {
            presenter?.submitCartOrder(cartIds, 1, addressId, 0, null, null, false, 0, exchangeId, 0.0, useRedPacket())
        } else if (activityId > 0) {
            presenter?.submitDirectOrder(activityId, addressId, num, productId, formId, 0, exchangeId, 0.0, useRedPacket())
        } else {
            presenter?.submitCartOrder("", 0, addressId, num, productId, formId, false, 0, exchangeId, 0.0, useRedPacket())
        }
    }

    override fun showCartCash(data: CartCashBean) {
        showContent()
        cash = data
        // The reply's address replaces the local one, so an address the server picks is used; none
        // leaves addressId empty.
        addressId = data.ADDRESS_ID ?: ""
        val address = data.ADDRESS
        findViewById<TextView>(R.id.tv_receive_name).text = if (address == null) "请选择收货地址" else address.RECIPIENT + "  " + address.TEL
        findViewById<TextView>(R.id.tv_receive_address).text = if (address == null) "" else address.PROV + address.CITY + address.DIST + address.ADDRESS
        // Each product becomes a line; a missing or non-numeric NUM counts as 1.
        val lines = data.PRODUCT_LIST.orEmpty().map { product -> CartProductBean().also { it.PRODUCT = product; it.NUM = product.NUM?.toIntOrNull() ?: 1 } }
        findViewById<RecyclerView>(R.id.rv_products).adapter = ConfirmOrderProductAdapter(this, lines) { }
        // The discount is shown once a coupon is chosen or the quote already has one; otherwise
        // the count shows, e.g. exchangeId 0 and PREFER_FEE 0 with COUPON_NUM 3 give 3张可用.
        findViewById<TextView>(R.id.tv_coupon).text = if (exchangeId > 0 || PriceFormatter.formatPrice(data.PREFER_FEE) != "0.00")
            "-￥" + PriceFormatter.formatPrice(data.PREFER_FEE) else "${data.COUPON_NUM}张可用"
        findViewById<CheckBox>(R.id.cb_red_packet).text = "使用红包（可用￥" + PriceFormatter.formatPrice(data.RED_PACKET) + "）"
        findViewById<TextView>(R.id.tv_product_total).text = "商品金额：￥" + PriceFormatter.formatPrice(data.PRODUCT_TOTAL)
        findViewById<TextView>(R.id.tv_post_fee).text = "运费：￥" + PriceFormatter.formatPrice(data.POST_FEE)
        findViewById<TextView>(R.id.tv_coupon_fee).text = "优惠券：-￥" + PriceFormatter.formatPrice(data.PREFER_FEE)
        findViewById<TextView>(R.id.tv_red_packet_fee).text = "红包：-￥" + PriceFormatter.formatPrice(data.RED_PACKET_AMOUNT)
        findViewById<TextView>(R.id.tv_balance).text = "余额支付（余额￥" + PriceFormatter.formatPrice(data.BALANCE) + "）"
        findViewById<TextView>(R.id.tv_payable).text = "实付款：￥" + PriceFormatter.formatPrice(data.PAYABLE_FEE)
    }

    override fun showCartError(errorMsg: String) {
        // Before any quote the whole screen shows the error; afterwards only a message, and the
        // last quote stays on screen.
        if (cash == null) showErrorView(errorMsg) else showErrorMessage(errorMsg)
    }

    private fun submit() {
        // Nothing happens until a quote has loaded; then an address is required.
        val data = cash ?: return
        if (TextUtils.isEmpty(addressId)) {
            showErrorMessage("请选择收货地址")
            return
        }
        if (payType == 2) {
            // WeChat needs no pay password, so an empty one is sent.
            pay("")
        } else if (!data.HASPAYPASSWORD) {
            // no pay password yet: the code to set one is sent, then PayVerifyCodeActivity opens
            ApiClient.getService().sendPayPasswordCode(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(PayPasswordResultCallback(this, 0))
        } else {
            // The popup answers through onPasswordFinished or onForgetPassword.
            passwordView = PasswordPopupWindow(this)
            passwordView!!.setOnPasswordFinishedListener(this)
            passwordView!!.showAt(mContentView)
        }
    }

    private fun pay(password: String) {
        val data = cash ?: return
        val et = findViewById<EditText>(R.id.et_company_header)
        val tax = findViewById<EditText>(R.id.et_company_tax_no)
        // Invoice type: 1 personal, 2 company, 0 when neither is checked; the company title and
        // tax number are sent as typed in every case.
        val invoiceType = when (findViewById<RadioGroup>(R.id.rg_invoice).checkedRadioButtonId) {
            R.id.rb_person -> 1
            R.id.rb_company -> 2
            else -> 0
        }
        // The amount sent is PAYABLE_FEE of the last quote.
        val total = data.PAYABLE_FEE.toDouble()
        // Same three branches as requestCash, now with the invoice, pay type and password.
        if (isCart()) {
            presenter?.payCartOrder(cartIds, 1, 0, null, null, addressId, et.text.toString(), tax.text.toString(), invoiceType, payType, 0, exchangeId,
                total, password, useRedPacket())
        } else if (activityId > 0) {
            presenter?.payDirectOrder(activityId, num, productId, formId, addressId, et.text.toString(), tax.text.toString(), invoiceType, payType, 0, exchangeId,
                total, password, useRedPacket())
        } else {
            presenter?.payCartOrder("", 0, num, productId, formId, addressId, et.text.toString(), tax.text.toString(), invoiceType, payType, 0, exchangeId,
                total, password, useRedPacket())
        }
    }

    override fun onPasswordFinished(password: String?) {
        if (password != null) {
            passwordView?.dismiss()
            // The password is sent as the MD5 hex of its bytes, not as typed; a null result leaves
            // the popup open.
            pay(Md5Util.md5Hex(password.toByteArray()))
        }
    }

    override fun onForgetPassword() {
        passwordView?.dismiss()
        // The same code request as submit's branch for a user without a pay password, with 1
        // instead of 0 for the callback.
        ApiClient.getService().sendPayPasswordCode(AppSettings.getLoginUserId())
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(PayPasswordResultCallback(this, 1))
    }

    override fun showCashDetail(msg: String, resultCode: Int, resultMoney: Double) {
        // Result code 11000 gets a confirm dialog whose button goes to ConfirmOrderHolder; any
        // other code only shows the message.
        if (resultCode == 11000) {
            val builder = ConfirmDialog.Builder(this)
            builder.setTitle("提示")
            builder.setMessage(msg)
            builder.setPositiveButton("确定", ConfirmDialogListener(ConfirmOrderHolder(this)))
            builder.show()
        } else {
            showErrorMessage(msg)
        }
    }

    /**
     * Set by showPayResult before payConfirmed or payCancelled opens the order.
     */
    private var orderId = 0

    override fun showPayResult(orderId: Int, payType: Int, result: PayResult<String>?, result2: PayResult<WechatBean>?) {
        this.orderId = orderId
        // The cart update is posted for either pay type.
        EventBus.getDefault().post(com.garlaren.taxiu.event.CartUpdateEvent())
        // Branches on the parameter payType, not the field; after WeChat Pay is asked, the order
        // opens at once as unpaid and the screen closes.
        if (payType == 2) {
            WeChatHelper.getInstance(this).pay(result2?.info)
            payCancelled()
        } else {
            payConfirmed()
        }
    }

    /** The order is paid. */
    fun payConfirmed() {
        showMessage(true, "支付成功")
        OrderDetailActivity.start(this, orderId)
        finish()
    }

    /** The order is made but not paid: it waits in the orders to be paid. */
    fun payCancelled() {
        OrderDetailActivity.start(this, orderId)
        finish()
    }

    @Subscribe
    fun onMainEvent(event: PayResultEvent) {
        // Only status 0 counts as paid; other statuses are ignored.
        if (event.status == 0) payConfirmed()
    }

    @Subscribe
    fun onMainEvent(event: AddressSelectedEvent) {
        // A picked address replaces the quoted one and the order is quoted again.
        addressId = event.address.ADDRESS_ID
        requestCash()
    }

    @Subscribe
    fun onMainEvent(event: OrderRefreshEvent) {
        // The coupon screen's choice is taken only here, then quoted.
        exchangeId = CartCouponActivity.couponHelper.selectedExchangeId
        requestCash()
    }

    /** Quotes again after the amount changed, with pay mode [mode] when it is not 0. */
    fun resetPayMode(mode: Int) {
        // 0 keeps the current payMode.
        if (mode != 0) setPayMode(mode)
        requestCash()
    }

    fun getCartIds() = cartIds

    /**
     * "0" when no coupon is chosen.
     */
    fun getCouponIds() = exchangeId.toString()

    /**
     * Product total of the last quote; before one arrives, the launch price, which is 0.0 for
     * buy-now launches since they set none.
     */
    fun getPrice() = cash?.PRODUCT_TOTAL?.toDoubleOrNull() ?: intent.getDoubleExtra("price", 0.0)

    /**
     * 0.0 before a quote or when POST_FEE is not a number.
     */
    fun getFreight() = cash?.POST_FEE?.toDoubleOrNull() ?: 0.0

    fun getPayMode() = payMode

    fun getActivityId() = activityId

    fun setPayMode(mode: Int) {
        payMode = mode
    }

    fun setPayType(type: Int) {
        payType = type
    }
}
