/*
 * Send the goods of an agreed return back: shows the shop's return address, takes the carrier and
 * the tracking number (filled in when they were sent before) and posts them for the refund.
 */
package com.garlaren.taxiu.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.ReturnResult
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.widget.ConfirmDialog

class ExpressInfoActivity : BaseUIActivity() {

    /**
     * The companion is named launcher, so callers can write either ExpressInfoActivity.launch or
     * ExpressInfoActivity.launcher.launch.
     */
    companion object launcher {
        /**
         * Carrier and number may be null. When they were sent before, they prefill the form.
         */
        fun launch(activity: Activity, refundId: Int, postNum: String?, postCompany: String?) {
            val intent = Intent(activity, ExpressInfoActivity::class.java)
            intent.putExtra("refundId", refundId)
            intent.putExtra("postNum", postNum)
            intent.putExtra("postCompany", postCompany)
            activity.startActivity(intent)
        }
    }

    /**
     * Read on first use. A missing extra gives 0, which submit then sends.
     */
    private val refundId by lazy { intent.getIntExtra("refundId", 0) }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
        // A null extra leaves the field empty, because EditText treats null text as empty.
        findViewById<EditText>(R.id.et_express_company).setText(intent.getStringExtra("postCompany"))
        findViewById<EditText>(R.id.et_express_no).setText(intent.getStringExtra("postNum"))
    }

    override fun initView() {
        // Fetches the return address by the logged-in user's id, not the refund id. The reply goes
        // to ExpressInfoRequestCallback, which holds this screen.
        ApiClient.getService().getRefundInfo(AppSettings.getLoginUserId())
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ExpressInfoRequestCallback(this))
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { submit() }
    }

    private fun submit() {
        val company = findViewById<EditText>(R.id.et_express_company).text.toString().trim()
        val number = findViewById<EditText>(R.id.et_express_no).text.toString().trim()
        // Company is checked before number, so with both empty only the company message shows.
        // Input of only spaces counts as empty after trim.
        when {
            TextUtils.isEmpty(company) -> showErrorMessage("请填写物流公司")
            TextUtils.isEmpty(number) -> showErrorMessage("请填写物流单号")
            else -> ApiClient.getService().postRefundLogistics(AppSettings.getLoginUserId(), refundId, number, company)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ExpressInfoSubmitCallback(ActivityHolder(this), this, true))
        }
    }

    fun showExpressInfo(result: ReturnResult) {
        // Runs before the null check, so the content view is shown even when the reply has no
        // address data.
        showContent()
        val address = result.data ?: return
        // Each line is a fixed label plus the field. A null field prints as "null" through the
        // string template.
        findViewById<TextView>(R.id.tv_post_name).text = "收件人：${address.POST_NAME}"
        findViewById<TextView>(R.id.tv_post_phone).text = "联系电话：${address.PHONE}"
        findViewById<TextView>(R.id.tv_post_address).text = "寄回地址：${address.POST_ADDRESS}"
    }

    /**
     * Success is announced in a dialog instead of closing at once. ExpressInfoExitListener
     * receives this screen for the button.
     */
    fun onSubmitSuccess() {
        val builder = ConfirmDialog.Builder(this)
        builder.setTitle("提交成功")
        builder.setMessage("物流信息已提交，请等待商家收货退款")
        builder.setPositiveButton("我知道了", ExpressInfoExitListener(this))
        builder.show()
    }

    override fun getContentLayoutId(): Int = R.layout.activity_express_info

    override fun getTitleText(): String = "填写物流信息"
}
