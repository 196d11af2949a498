/*
 * One exchanged coupon from the exchange records: value, threshold, validity, the points paid, its
 * rules and whether it is still unused, used or expired.
 */
package com.garlaren.taxiu.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.presenter.CouponPresenter
import com.garlaren.taxiu.ui.BaseUIActivity

/**
 * Reuses the coupon detail layout and only fills its fields; tv_exchange serves as a status label
 * here.
 */
class ExchangeRecordDetailActivity : BaseUIActivity(), CouponPresenter.IExchangeInfoView {

    companion object {
        fun open(activity: Activity, exchangeId: Int) {
            val intent = Intent(activity, ExchangeRecordDetailActivity::class.java)
            intent.putExtra("exchangeId", exchangeId)
            activity.startActivity(intent)
        }
    }

    private var presenter: CouponPresenter<ExchangeRecordDetailActivity>? = null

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
        // A missing extra gives id 0, which is still sent.
        presenter?.loadExchangeInfo(intent.getIntExtra("exchangeId", 0))
    }

    /**
     * Nothing is clickable on this screen.
     */
    override fun initListener() {}

    override fun showExchangeHistory(exchangeHisBean: ExchangeHisBean) {
        showContent()
        ImageLoader.loadImageOrUrl(this, exchangeHisBean.LOGO, findViewById<ImageView>(R.id.iv_coupon_logo))
        findViewById<TextView>(R.id.tv_coupon_name).text = exchangeHisBean.COUPON_NAME
        findViewById<TextView>(R.id.tv_coupon_price).text = "￥${exchangeHisBean.PRICE}"
        findViewById<TextView>(R.id.tv_coupon_satisfy).text = "满${exchangeHisBean.SATISFY_PRICE}元可用"
        findViewById<TextView>(R.id.tv_coupon_time).text = "有效期：${exchangeHisBean.START_TIME} 至 ${exchangeHisBean.END_TIME}"
        findViewById<TextView>(R.id.tv_coupon_score).text = "${exchangeHisBean.SCORE}积分"
        findViewById<TextView>(R.id.tv_coupon_content).text = exchangeHisBean.CONTENT
        // Status 1 (used) wins over expiry. Expired needs both END_TIME and SYSTEM_TIME present
        // with END_TIME below SYSTEM_TIME, so it is judged against the time the record carries
        // rather than the phone's clock. Anything else, including a missing time, shows unused.
        findViewById<TextView>(R.id.tv_exchange).text = when {
            exchangeHisBean.STATUS == 1 -> "已使用"
            exchangeHisBean.END_TIME != null && exchangeHisBean.SYSTEM_TIME != null
                    && exchangeHisBean.END_TIME < exchangeHisBean.SYSTEM_TIME -> "已过期"
            else -> "未使用"
        }
    }

    /**
     * A failed load replaces the page with the error view.
     */
    override fun showError(msg: String) {
        showErrorView(msg)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_coupon_detail

    override fun getTitleText(): String = "兑换详情"
}
