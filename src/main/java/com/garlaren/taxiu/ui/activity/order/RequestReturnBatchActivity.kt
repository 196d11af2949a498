/*
 * Shows a refund request form for the order and cart items passed in by the launching intent. When
 * the screen starts it attaches a ReturnPresenter, then loads the order's return info. That info
 * sets orderStatus, which decides which parts of the form appear. On submit, status 4 must first
 * have a received-goods choice; then the presenter sends the request. When the presenter reports
 * success, a dialog confirms the submission. The presenter is detached and cleared when the screen
 * is released.
 */
package com.garlaren.taxiu.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnGoodsPageAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ReturnOrderInfoBean
import com.garlaren.taxiu.bean.ReturnReasonBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.presenter.health.ReturnPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.LoadingUtils
import com.garlaren.taxiu.widget.BirthdayDialog
import com.garlaren.taxiu.widget.ConfirmDialog
import kotlinx.android.synthetic.main.activity_request_return_batch.*

class RequestReturnBatchActivity : BaseUIActivity(), ReturnPresenter.ReturnView {

    // Read lazily from the launching intent, so it is only touched after the activity has one; it
    // falls back to 0 if the extra is missing.
    val orderId: Int by lazy {
        intent.getIntExtra("orderId", 0)
    }
    // Nullable, and passed to the return-info request unchanged, including when it is null.
    val cartIds: String? by lazy {
        intent.getStringExtra("cartIds")
    }
    var presenter: ReturnPresenter? = null
    var pageAdapter: ReturnGoodsPageAdapter? = null
    var returnType: String = "1"
    // Stays -1 until showOrderInfo runs, so before that runWithStatusChecked takes its else branch
    // and submitReturn skips the received-goods check.
    var orderStatus: Int = -1
    // The order matters: a choice counts as received only when its text equals the entry at index
    // 1.
    val statusOptions = arrayListOf("未收到商品", "已收到商品")

    companion object Launcher {
        // The extra keys must match the ones read by orderId and cartIds, or those properties fall
        // back to their defaults.
        fun start(activity: Activity, orderId: Int, cartIds: String) {
            val intent = Intent(activity, RequestReturnBatchActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("cartIds", cartIds)
            activity.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_request_return_batch
    }

    override fun getTitleText(): String {
        return "申请退款"
    }

    override fun initListener() {
        batch_btn_submit.setOnClickListener(ReturnSubmitClickListener(this))
    }

    override fun initView() {
        // ReturnOrderInfoCallback fills the goods list and then showOrderInfo.
        ApiClient.getService().getReturnProductList(AppSettings.getLoginUserId(), orderId, cartIds)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReturnOrderInfoCallback(this))
    }

    override fun onPreInit() {
        super.onPreInit()
        // The presenter is created and attached in onPreInit, before the other init hooks, so it
        // is in place before any presenter call this screen makes.
        presenter = ReturnPresenter()
        presenter?.attach(this@RequestReturnBatchActivity, this@RequestReturnBatchActivity)
    }

    override fun onRelease() {
        super.onRelease()
        // Detaching before dropping the reference means the presenter stops holding this view once
        // the screen is released.
        presenter?.detach()
        presenter = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the picture grid gets the results of the image picks it starts.
        picture_recycler_view.handleActivityResult(requestCode, resultCode, data)
    }

    override fun initData(intent: Bundle?) {
        initDefaultToolbar()
    }

    override fun showReturnReasons(reasons: List<ReturnReasonBean>) {
        LoadingUtils.hideLoading(this)
        // The loading indicator is hidden before the reason dialog opens, and the dialog is given
        // tv_return_reason along with the listener.
        BirthdayDialog().showReasons(mActivity, reasons, tv_return_reason, ReturnReasonSelectListener(this))
    }

    override fun showOrderInfo(info: ReturnOrderInfoBean) {
        orderStatus = info.ORDER_STATUS
        tv_contact_phone.text = info.ABOUT_US.PHONE
        tv_work_time.text = info.ABOUT_US.WORK_TIME
        tv_call_phone.setOnClickListener(CustomerServiceClickListener(this, info))

        // Only status 4 asks whether the goods arrived; the text this row sets is what
        // runWithStatusChecked and submitReturn read.
        if (orderStatus == 4) {
            ll_accepted_product.visibility = View.VISIBLE
        } else {
            ll_accepted_product.visibility = View.GONE
        }
        ll_accepted_product.setOnClickListener(AcceptedProductClickListener(this))

        ll_return_reason.setOnClickListener(ReturnReasonClickListener(this))
        // Statuses 5 and 6 show the question section and cap the picture grid at 4 images; for
        // other statuses both stay as the layout defines them.
        if (orderStatus == 5 || orderStatus == 6) {
            ll_question.visibility = View.VISIBLE
            picture_recycler_view.setMaxCount(4)
        }
        // The content is shown only after every view above has been filled from the info.
        showContent()
    }

    override fun onSubmitted() {
        showSubmittedDialog()
    }

    override fun onError(errMsg: String) {
        showErrorMessage(errMsg)
    }

    override fun onLoadError(errMsg: String) {
        showErrorView(errMsg)
    }

    override fun onFailure(errMsg: String) {
        showErrorMessage(errMsg)
    }

    fun showSubmittedDialog() {
        val builder = ConfirmDialog.Builder(this@RequestReturnBatchActivity)
        builder.apply {
            setTitle("您的退款申请已提交")
            setMessage("正在等待管理员审核")
            setPositiveButton("我知道了", ReturnBatchCloseListener(this@RequestReturnBatchActivity))
        }.show()
    }

    /**
     * Passes the return type to [function]: 1 for status 3 or goods not received, 2 otherwise.
     * For status 4 without a choice it passes an error message and type 0 instead.
     */
    fun runWithStatus(function: (message: String?, type: Int) -> Unit) {
        var received = false
        var statusIsOk = true
        when (orderStatus) {
            4 -> {
                val statusName = tv_accepted_product.text.toString().trim()
                if (TextUtils.isEmpty(statusName)) {
                    statusIsOk = false
                    function.invoke("请选择是否收到商品", 0)
                } else {
                    // Any non-empty text other than the index-1 option counts as not received.
                    received = statusName == statusOptions[1]
                }
            }
            3 -> received = false
            else -> received = true
        }
        // For example, status 4 with the index-1 option chosen gives type 2, status 3 gives type
        // 1, and status 5 gives type 2.
        if (statusIsOk)
            function.invoke(null, if (received) 2 else 1)
    }

    fun submitReturn() {
        // An empty choice under status 4 shows a message and returns without a request; every
        // other status goes straight to the presenter.
        if (orderStatus == 4) {
            val statusName = tv_accepted_product.text.toString().trim()
            if (TextUtils.isEmpty(statusName)) {
                showErrorMessage("请选择是否收到商品")
                return
            } else {
                statusName == statusOptions[1]
            }
        }
        SubmitRefundClickListener(this).onClick(null)
    }
}
