/*
 * One coupon on offer for points: its picture, value, threshold, validity, price in points and
 * rules. "Exchange" asks for confirmation, then CouponPresenter exchanges it; the server refuses
 * when the points are too few and its message is shown.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.presenter.CouponPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.ConfirmDialog

/**
 * Acts as two presenter views: one receives the coupon info, the other the exchange result.
 */
class CouponDetailActivity : BaseUIActivity(), CouponPresenter.ICouponInfoView, CouponPresenter.IToExchangeView {

    companion object {
        fun start(activity: Activity, couponId: Int) {
            val intent = Intent(activity, CouponDetailActivity::class.java)
            intent.putExtra("couponId", couponId)
            activity.startActivity(intent)
        }
    }

    /**
     * Typed to this activity; created in onPreInit and detached in onRelease.
     */
    private var presenter: CouponPresenter<CouponDetailActivity>? = null
    /**
     * Kept from showCouponInfo so the confirm dialog can quote the points.
     */
    private var coupon: ExchangeBean? = null

    /**
     * Public accessors let the click and confirm listeners reach the presenter and the coupon id.
     */
    fun getPresenter(): CouponPresenter<CouponDetailActivity>? = presenter

    /**
     * Read from the intent on each call; a missing extra gives 0.
     */
    fun getCouponId(): Int = intent.getIntExtra("couponId", 0)

    override fun onPreInit() {
        super.onPreInit()
        presenter = CouponPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        presenter?.detach()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        presenter?.loadCouponInfo(getCouponId())
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_exchange).setOnClickListener(CouponDetailClickListener(this))
    }

    fun showExchangeDialog() {
        val builder = ConfirmDialog.Builder(this)
        builder.setTitle("提示")
        // Before the info has loaded, coupon is null and the points part of the question is blank.
        builder.setMessage("确定使用${coupon?.SCORE ?: ""}积分兑换该优惠券吗？")
        builder.setPositiveButton("确定", CouponDetailConfirmListener(this))
        // Cancel only closes the dialog.
        builder.setNegativeButton("取消", DismissDialogListener)
        builder.show()
    }

    override fun showCouponInfo(exchangeBean: ExchangeBean) {
        coupon = exchangeBean
        // showContent runs first, so the fields fill in on a page that is already visible.
        showContent()
        ImageLoader.loadImageOrUrl(this, exchangeBean.LOGO, findViewById<ImageView>(R.id.iv_coupon_logo))
        findViewById<TextView>(R.id.tv_coupon_name).text = exchangeBean.COUPON_NAME
        findViewById<TextView>(R.id.tv_coupon_price).text = "￥${exchangeBean.PRICE}"
        findViewById<TextView>(R.id.tv_coupon_satisfy).text = "满${exchangeBean.SATISFY_PRICE}元可用"
        findViewById<TextView>(R.id.tv_coupon_time).text = "有效期：${exchangeBean.START_TIME} 至 ${exchangeBean.END_TIME}"
        findViewById<TextView>(R.id.tv_coupon_score).text = "${exchangeBean.SCORE}积分"
        findViewById<TextView>(R.id.tv_coupon_content).text = exchangeBean.CONTENT
        // The button label is set back to "exchange" each time info loads.
        findViewById<TextView>(R.id.tv_exchange).text = "立即兑换"
    }

    override fun showError(msg: String) {
        showErrorView(msg)
    }

    override fun showExchangeResult(isSuccess: Boolean, msg: String) {
        // Success only shows a message: the screen stays open and nothing reloads. On failure the
        // server's message is shown as it came.
        if (isSuccess) {
            showMessage(true, "兑换成功")
        } else {
            showErrorMessage(msg)
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_coupon_detail

    override fun getTitleText(): String = "优惠券详情"
}
