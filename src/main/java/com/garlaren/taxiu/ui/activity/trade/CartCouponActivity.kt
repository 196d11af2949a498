/*
 * Picks the coupon for the checkout that opened it: the user's coupons usable on the lines being
 * bought (CartCouponAdapter), or none. couponHelper keeps the lines and the choice for the checkout,
 * which quotes again when 完成 posts OrderRefreshEvent (FinishClickListener).
 */
package com.garlaren.taxiu.ui.activity.trade

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.CartCouponAdapter
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.platform.global.GlobalApplication
import com.garlaren.taxiu.ui.BaseUIActivity

/**
 * Reads and writes only the shared couponHelper and gets no intent extras, so the helper must hold
 * the checkout's lines before this screen opens.
 */
class CartCouponActivity : BaseUIActivity() {

    /** The lines of the checkout being priced and the coupon chosen for it (0: none). */
    class CouponHelper {
        var cartIds = ""
        var productId: String? = null
        var formId: String? = null
        var num = 1
        var selectedExchangeId = 0

        /**
         * Called when a checkout opens: keeps its product, spec and count, forgets earlier cart
         * lines and sets the choice back to 0, so a previous checkout's coupon is not carried
         * over.
         */
        fun clear(productId: String?, formId: String?, num: Int) {
            this.productId = productId
            this.formId = formId
            this.num = num
            cartIds = ""
            selectedExchangeId = 0
        }

        /**
         * Stores the cart lines and the current coupon, where a non-numeric couponIds becomes 0,
         * then opens this screen from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun select(cartIds: String, couponIds: String, price: Double, freight: Double, payMode: Int, activityId: Int) {
            this.cartIds = cartIds
            selectedExchangeId = couponIds.toIntOrNull() ?: 0
            val context = GlobalApplication.applicationDelegate
            context.startActivity(Intent(context, CartCouponActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        @JvmField
        val couponHelper = CouponHelper()
    }

    override fun getContentLayoutId() = R.layout.activity_cart_coupon

    override fun getTitleText() = "选择优惠券"

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
        findViewById<RecyclerView>(R.id.coupon_recycler_view).layoutManager = LinearLayoutManager(this)
    }

    override fun initView() {
        showLoading()
        // A null productId means a cart checkout (1); a buy-now checkout sends 0 with its product,
        // spec and count.
        val isCart = if (couponHelper.productId == null) 1 else 0
        ApiClient.getService().getCartCouponList(AppSettings.getLoginUserId(), couponHelper.cartIds, isCart, couponHelper.num,
            couponHelper.productId, couponHelper.formId)
            .compose(SchedulerTransformers.applySchedulers())
            .subscribe(object : ApiSubscriber<BaseResult<List<ExchangeBean>>>() {
                override fun onError(e: Throwable?) {
                    showErrorView("连接服务器失败")
                }

                override fun onSuccess(result: BaseResult<List<ExchangeBean>>) {
                    if (result.code != 0) {
                        showErrorView(result.msg)
                        return
                    }
                    showContent()
                    val coupons = result.data.orEmpty()
                    // Every coupon in the reply is marked IS_RECEIVE = 1 before the adapter sees
                    // it.
                    coupons.forEach { it.IS_RECEIVE = 1 }
                    // A tap stores the coupon's EXCHANGE_ID in the helper at once; the checkout
                    // reads it when told to refresh.
                    findViewById<RecyclerView>(R.id.coupon_recycler_view).adapter = CartCouponAdapter(mActivity, coupons) { coupon ->
                        couponHelper.selectedExchangeId = coupon.EXCHANGE_ID
                        showChoice(coupon)
                    }
                    // Shows the saved choice if it is among the coupons; 0 or an id not in the
                    // list shows 不使用优惠券.
                    showChoice(coupons.firstOrNull { it.EXCHANGE_ID == couponHelper.selectedExchangeId })
                }
            })
    }

    private fun showChoice(coupon: ExchangeBean?) {
        findViewById<TextView>(R.id.tv_coupon_choice).text = if (coupon == null) "不使用优惠券" else "已选：" + coupon.COUPON_NAME + "优惠券"
    }

    override fun initListener() {
        findViewById<View>(R.id.tv_no_coupon).setOnClickListener {
            // 0 means no coupon.
            couponHelper.selectedExchangeId = 0
            showChoice(null)
        }
        findViewById<View>(R.id.tv_finish).setOnClickListener(FinishClickListener(this))
    }
}
