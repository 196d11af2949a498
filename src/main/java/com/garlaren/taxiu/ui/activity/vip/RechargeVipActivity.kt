/*
 * Runs the VIP card open-or-renew screen. A RechargePresenter attached in onPreInit loads the rule
 * info, and showVipInfo fills the balances, the amount grid, the privilege list and
 * the submit listener. Payment needs the pay password first; the hashed password goes to the
 * presenter, whose callbacks either show success directly or hand off to AppManager or
 * WeChatHelper. Those outcomes return through PayCallback or a PayResultEvent on EventBus, and
 * every success path ends in onPaySuccess, which broadcasts the stored orderId.
 */
package com.garlaren.taxiu.ui.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.jumpbox.jumpboxlibrary.utils.DensityUtils
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.VipPrivilegeAdapter
import com.garlaren.taxiu.adapter.VipRechargeMoneyAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.VipRechargeInfoBean
import com.garlaren.taxiu.bean.WechatBean
import com.garlaren.taxiu.event.MessageEvent2
import com.garlaren.taxiu.event.PayResultEvent
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.RechargePresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.AppManager
import com.garlaren.taxiu.utils.Md5Util
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.WeChatHelper
import com.garlaren.taxiu.widget.ConfirmDialog
import com.garlaren.taxiu.widget.Password.PasswordListener
import com.garlaren.taxiu.widget.Password.PasswordPopupWindow
import com.garlaren.taxiu.widget.SingleChooseRecyclerView
import com.garlaren.taxiu.widget.VipRechargeSuccessPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RechargeVipActivity : BaseUIActivity(),
        RechargePresenter.RechargeView,
        AppManager.PayCallback,
        PasswordListener {

    override fun showVipError(errMsg: String) {
        showErrorView(errMsg)
    }

    override fun onPayCancel() {
        // no-op
    }

    override fun onPayFailed() {
        showErrorMessage("支付失败")
    }

// ======================================================================
    //  Instance state
    // ======================================================================

    companion object {
        /** Launch with flag: 1 = 开通, otherwise 续费 */
        fun launch(activity: Activity, payType: Int) {
            // The extra is read lazily into flag, where 1 means open and any other value,
            // including a missing extra read as -1, means renewal.
            val intent = Intent(activity, RechargeVipActivity::class.java)
            intent.putExtra("flag", payType)
            activity.startActivity(intent)
        }
    }

    // presenter, ruleId, couponCode and remark are also used by the listener classes of this package
    var presenter: RechargePresenter? = null
    /**
     * Filled by showPayOrder or showWechatParams before the external payment starts, so
     * onPaySuccess can attach it to the MessageEvent2 later.
     */
    private var orderId: String = ""
    /**
     * Kept from beginPay so onPasswordFinished can pass it to the presenter once the password
     * arrives asynchronously.
     */
    private var payType: Int = 0
    var ruleId: Int = 0
    var couponCode: String = ""
    var remark: String = ""

    /**
     * Created anew on each beginPay when a pay password exists; onForgetPassword and
     * onPasswordFinished dereference it with !!, so they rely on the popup having been shown
     * first.
     */
    private var passwordView: PasswordPopupWindow? = null

    /** 1:开通, otherwise 续费 — read from the intent extra */
    private val flag: Int by lazy { intent.getIntExtra("flag", -1) }

    // ======================================================================
    //  Pay flow
    // ======================================================================

    fun beginPay(payType: Int) {
        this.payType = payType
        // Payment never proceeds without a pay password: with none set, the user only gets a
        // prompt whose positive button hands off to RechargeResetListener.
        if (AppSettings.isPayPwd()) {
            passwordView = PasswordPopupWindow(this)
            passwordView!!.setOnPasswordFinishedListener(this)
            passwordView!!.showAt(mContentView)
        } else {
            val builder = ConfirmDialog.Builder(mActivity)
            builder.setTitle("提示")
            builder.setMessage("为了保障您的资金安全，需设置支付密码")
            builder.setNegativeButton("再想想", VipDismissListener)
            builder.setPositiveButton("去设置", RechargeResetListener(this))
            builder.show()
        }
    }

    fun updateConfirmButton(price: String?) {
        // A null price means no rule is selected, so the submit row stays disabled; the label
        // depends only on flag, not on the price.
        val showView = price != null
        findViewById<LinearLayout>(R.id.ll_recharge).isEnabled = showView
        if (flag == 1) {
            (findViewById<TextView>(R.id.tv_confirm)).text = "立即开通"
        } else {
            (findViewById<TextView>(R.id.tv_confirm)).text = "立即续费"
        }
    }

    fun requestPayInfo(serial: Int) {
        // Sends the pay-password code to the user's phone and lets PayPasswordResultCallback act on
        // the reply, with serial passed through unchanged.
        ApiClient.getService().sendPayPasswordCode(AppSettings.getUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(PayPasswordResultCallback(this, serial))
    }

    override fun onForgetPassword() {
        // The popup is closed before the code request so the next screen is not covered by
        // it.
        passwordView!!.dismiss()
        requestPayInfo(1)
    }

    // ======================================================================
    //  Life-cycle
    // ======================================================================

    override fun onPreInit() {
        super.onPreInit()
        presenter = RechargePresenter()
        presenter?.attach(this, this)
        // Registered here and unregistered in onRelease, so PayResultEvent is only delivered
        // between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
        presenter = null
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared payment helpers when the screen goes away so they do not keep this
        // activity's context.
        AppManager.getInstance().release()
        WeChatHelper.getInstance(mActivity).release()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_recharge_vip
    }

    override fun getTitleText(): String {
        return if (flag == 1) "开通会员卡" else "续费会员卡"
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
        // Disabled until showVipInfo knows whether a rule with a price is selected.
        findViewById<LinearLayout>(R.id.ll_recharge).isEnabled = false
        findViewById<TextView>(R.id.tv_vip_agent).paint
                .flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.tv_vip_agent).paint.isAntiAlias = true
        findViewById<LinearLayout>(R.id.ll_vip_balance).visibility = View.GONE
    }

    override fun initView() {
        showLoading()
        presenter?.loadVipInfo()
    }

    override fun initListener() {
        findViewById<LinearLayout>(R.id.ll_recharge).setOnClickListener(RechargeClickListener(this))
        findViewById<LinearLayout>(R.id.ll_renew_vip).setOnClickListener(SelectRenewClickListener(this))
        findViewById<LinearLayout>(R.id.ll_recharge_vip_balance).setOnClickListener(SelectRechargeClickListener(this))
        findViewById<TextView>(R.id.tv_vip_agent).setOnClickListener(AgreementClickListener(this))
    }

    // ======================================================================
    //  Event handlers
    // ======================================================================

    @Subscribe
    fun onMainEvent(event: PayResultEvent) {
        // 0 is success, 1 failure, 2 cancellation; any other status is ignored.
        when (event.status) {
            0 -> onPaySuccess()
            1 -> onPayFailed()
            2 -> showErrorMessage("取消支付")
        }
    }

    override fun onPasswordFinished(password: String?) {
        // A null password is ignored and the popup stays open.
        if (password != null) {
            passwordView!!.dismiss()
            // Only the MD5 digest of the password's bytes reaches the presenter, never the plain
            // text.
            presenter?.payWithPassword(
                    ruleId, couponCode, payType, remark,
                    Md5Util.md5Hex(password.toByteArray())
            )
        }
    }

    override fun showPayUrl(result: String) {
        orderId = result
        onPaySuccess()
    }

    override fun showError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun showVipInfo(info: VipRechargeInfoBean) {
        val wallet = info.BALANCE
        (findViewById<TextView>(R.id.tv_wallet_balance)).text =
                "余额：￥" + PriceFormatter.formatPrice(wallet)
        (findViewById<TextView>(R.id.tv_vip_balance)).text =
                "余额：￥" + PriceFormatter.formatPrice(info.VIP_BALANCE)
        // SHOW equal to 0 hides the recharge option; any other value shows it.
        findViewById<LinearLayout>(R.id.ll_recharge_option).visibility =
                if (info.SHOW == 0) View.GONE else View.VISIBLE
        findViewById<CheckBox>(R.id.cb_renew).isChecked = true
        findViewById<CheckBox>(R.id.cb_recharge).isChecked = false

        // With change animations off, toggling the single selection redraws items without a
        // cross-fade.
        if (findViewById<RecyclerView>(R.id.recharge_recycler_view).itemAnimator
                is SimpleItemAnimator) {
            (findViewById<RecyclerView>(
                    R.id.recharge_recycler_view)
                    .itemAnimator as SimpleItemAnimator)
                    .setSupportsChangeAnimations(false)
        }
        findViewById<SingleChooseRecyclerView>(
                R.id.recharge_recycler_view).setLineShowNum(2)
        findViewById<SingleChooseRecyclerView>(
                R.id.recharge_recycler_view).addItemDecoration(
                object : RecyclerView.ItemDecoration() {

                    // two columns: top spacing for every item, half the gap on the inner side
                    override fun getItemOffsets(
                            outRect: Rect, view: View,
                            parent: RecyclerView, state: RecyclerView.State?
                    ) {
                        // Even positions are the left column and get 7.5dp on the right, odd ones
                        // get 7.5dp on the left, so positions 0 and 1 sit 15dp apart, the same as
                        // the 15dp top spacing.
                        val pos = parent.getChildAdapterPosition(view)
                        outRect.top = DensityUtils.dip2px(mActivity, 15f)
                        if (pos % 2 == 0) {
                            outRect.right = DensityUtils.dip2px(mActivity, 7.5f)
                        } else {
                            outRect.left = DensityUtils.dip2px(mActivity, 7.5f)
                        }
                    }
                }
        )

        val adapter = VipRechargeMoneyAdapter(mActivity, info.RULE_LIST)
        adapter.setListener(ChooseRuleListener(this@RechargeVipActivity, info))
        // The adapter may start with a preselected rule; its price enables the submit row at once,
        // while -1 leaves it disabled.
        val index = adapter.selectedPosition
        if (index >= 0) {
            updateConfirmButton(info.RULE_LIST[index].PRICE)
        } else {
            updateConfirmButton(null)
        }
        (findViewById<SingleChooseRecyclerView>(
                R.id.recharge_recycler_view)).setAdapter(adapter)

        val privilegeList = info.EQUITY_LIST
        findViewById<RecyclerView>(R.id.privilege_recycler_view).adapter =
                VipPrivilegeAdapter(mActivity, privilegeList) { position, _ ->
                    VipPrivilegeActivity.start(mActivity, privilegeList, position)
                }

        findViewById<EditText>(R.id.et_custom_recharge).addTextChangedListener(
                CustomAmountWatcher(this@RechargeVipActivity, adapter))

        // This replaces the RechargeClickListener set in initListener, so once info has loaded,
        // taps go to SubmitClickListener with this adapter and info.
        findViewById<LinearLayout>(R.id.ll_recharge).setOnClickListener(
                SubmitClickListener(
                        this@RechargeVipActivity, adapter, info))

        showContent()
    }

    override fun onPaySuccess() {
        // The orderId stored by showPayOrder or showWechatParams goes out on EventBus before the
        // success popup, so subscribers hear of it even if the popup is never dismissed.
        val event = MessageEvent2()
        event.orderId = orderId
        EventBus.getDefault().post(event)

        val popup = VipRechargeSuccessPopup(mActivity)
        popup.setOnDismissListener(ActivityPopupDismissListener(this@RechargeVipActivity))
        popup.showPopupWindow()
    }

    override fun showPayOrder(result: String, orderId: String) {
        this.orderId = orderId
        // This activity is passed as the PayCallback, so the result returns through onPaySuccess,
        // onPayFailed or onPayCancel.
        AppManager.getInstance().pay(mActivity, result, this)
    }

    override fun showWechatParams(result: WechatBean, orderId: String) {
        this.orderId = orderId
        // This call reports no result directly; the outcome is expected back as a PayResultEvent
        // handled in onMainEvent.
        WeChatHelper.getInstance(mActivity).pay(result)
    }
}
