/*
 * Hosts the share-for-free product detail. A fragment built from the productId and formId extras
 * fills fl_content, and bindProductInfo sets the bottom action bar from the product's HAND_STATUS.
 * While a share is running, a Timer runs ProductCountdownTask every second until onDestroy cancels
 * it. Other helpers fetch the product model once and open the spec dialog, request the free claim,
 * and build the share content.
 */
package com.garlaren.taxiu.ui.activity.store.sharefree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductModelResult
import com.garlaren.taxiu.bean.ShareFreeProductDetailBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.fragment.store.sharefree.ShareFreeProductDetailFragment
import com.garlaren.taxiu.widget.ProductModelDialog
import com.garlaren.taxiu.widget.ShareContent

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 助力免单-商品详情 Activity
 *
 */
class ShareFreeProductDetailActivity : BaseUIActivity() {

    /**
     * Read lazily from the extras written by start(); each is null when the caller passed null.
     */
    internal val mProductId: String? by lazy { intent.getStringExtra("productId") }
    private val mFormId: String? by lazy { intent.getStringExtra("formId") }
    /**
     * Both are created only in bindProductInfo's running-share branch and released in onDestroy.
     */
    private var refreshTimer: Timer? = null
    private var refreshTask: TimerTask? = null
    internal var productModel: ProductModelResult? = null

    override fun getContentLayoutId(): Int = R.layout.activity_share_free_product_detail

    override fun getTitleText(): String = "助力免单-免费拿"

    override fun initListener() {
        findViewById<TextView>(R.id.tv_more_free_get)
                .setOnClickListener(FinishClickListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content,
                        ShareFreeProductDetailFragment.create(mProductId, mFormId))
                .commit()
    }

    /**
     * 显示商品规格选择弹窗
     */
    internal fun showConfirmDialog() {
        val bb = ProductModelDialog(mActivity)
        bb.setConfirmListener(ProductConfirmListener(this))
        bb.setProductModel(productModel)
        bb.show()
    }

    internal fun requestFreeGet(formId: String, addressId: String) {
        // No request is sent unless the login check passes.
        if (!AppSettings.requireLogin()) return
        ApiClient.getService().applyFreeProduct(AppSettings.getLoginUserId(), formId, addressId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ShareSuccessCallback(this, mActivity, true))
    }

    internal fun requestProductModel(productId: String?) {
        // When productModel is already held, the spec dialog opens directly without a request.
        if (productModel == null) {
            ApiClient.getService().getProductModelList(AppSettings.getUserId(), productId)
                    .compose(SchedulerTransformers.applySchedulers())
                    .subscribe(ProductDetailCallback(this, mActivity, true))
        } else showConfirmDialog()
    }

    fun bindProductInfo(productInfo: ShareFreeProductDetailBean) {
        // HAND_STATUS 1 selects the running-share state: the count is shown, the button continues
        // sharing and the countdown starts. Any other value hides the count and makes the button
        // claim the product for free.
        if (productInfo.HAND_STATUS != 1) {
            findViewById<TextView>(R.id.tv_free_get_count).visibility = View.GONE
            findViewById<TextView>(R.id.tv_free_get_now).text = "免费领"
            findViewById<LinearLayout>(R.id.ll_free_get_now)
                    .setOnClickListener(ProductActionClickListener(this))
        } else {
            findViewById<TextView>(R.id.tv_free_get_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_free_get_now).text = "继续分享"
            findViewById<LinearLayout>(R.id.ll_free_get_now)
                    .setOnClickListener(ShareDialogClickListener(this, productInfo))
            refreshTask = ProductCountdownTask(this, productInfo)
            refreshTimer = Timer()
            // The first run is at the current time and then every 1000 ms, on the Timer's own
            // thread rather than the main thread.
            refreshTimer?.schedule(refreshTask!!, Date(System.currentTimeMillis()), 1000)

        }
    }

    /**
     * 生成分享内容
     */
    fun createShareDialog(productInfo: ShareFreeProductDetailBean): ShareContent =
            ShareContent().apply {
                setTitle("帮我点一下好吗？这个活动可以免费领商品，你也可以试试")
                setText("150+件商品包邮送到家，人人都可以免费领>>")
                // The image address is a fixed host followed by the product's LOGO path, and the
                // share page address carries the product's ORDER_NO.
                setImageUrl("https://pic.petshop.example${productInfo.LOGO}")
                setUrl("https://h5.petshop.example/app/helpBeFree.html?orderNo=${productInfo.ORDER_NO}")
                // Share results come back to this activity through ShareResultListener.
                setListener(ShareResultListener(this@ShareFreeProductDetailActivity))
            }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both the task and the timer stops further countdown ticks after destroy, and
        // nulling them drops the references.
        refreshTask?.cancel()
        refreshTask = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    companion object {
        /**
         * Stores the extras under the same keys the lazy fields read.
         */
        fun start(activity: Activity, productId: String?, formId: String?) {
            val intent = Intent(activity, ShareFreeProductDetailActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("formId", formId)
            activity.startActivity(intent)
        }
    }
}
