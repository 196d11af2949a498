/*
 * Shows one refund request. The caller passes a return id and a come type through start, and
 * initView fetches the detail from the API and hands it to loadReturnDetailSuccess, which fills
 * every section and decides what is visible from STATUS. The activity is registered with EventBus
 * between onPreInit and onRelease, so an OrderRefreshEvent re-runs initView and fetches again. The
 * cancel button opens a confirmation dialog through CancelClickListener, and its positive button
 * calls back into cancelRefund. That method posts a refresh event chosen by the come type and then
 * finishes the screen.
 */
package com.garlaren.taxiu.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.ReturnGoodsPageAdapter
import com.garlaren.taxiu.adapter.ReturnPictureAdapter
import com.garlaren.taxiu.bean.BaseResult
import com.garlaren.taxiu.bean.ReturnDetailBean
import com.garlaren.taxiu.event.OrderRefreshEvent
import com.garlaren.taxiu.event.OrderRefreshEvent2
import com.garlaren.taxiu.event.RefreshEvent4
import com.garlaren.taxiu.api.ApiClient
import com.garlaren.taxiu.api.ApiSubscriber
import com.garlaren.taxiu.api.SchedulerTransformers
import com.garlaren.taxiu.platform.global.AppSettings
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.ui.activity.PictureLookActivity
import com.garlaren.taxiu.utils.OrderStatusMapper
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.StatusTextMapper
import com.garlaren.taxiu.utils.TimeFormatUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReturnDetailActivity : BaseUIActivity() {

    companion object Launcher {
        /**
         * The extra keys written here must match the ones the lazy properties below read.
         */
        fun start(activity: Activity, returnId: Int, comeType: Int) {
            val intent = Intent(activity, ReturnDetailActivity::class.java)
            intent.putExtra("returnId", returnId)
            intent.putExtra("comeType", comeType)
            activity.startActivity(intent)
        }
    }

    internal var goodsPageAdapter: ReturnGoodsPageAdapter? = null

    /**
     * Read once on first use, with 0 when the extra is absent. It only selects the event
     * cancelRefund posts: 1 posts OrderRefreshEvent2, and any other value, including the default
     * 0, posts RefreshEvent4.
     */
    private val mComeType by lazy {
        intent.getIntExtra("comeType", 0)
    }

    /**
     * Falls back to -1 when the extra is absent, and that value is sent to getRefundDetailV2
     * unchanged.
     */
    private val mReturnId by lazy {
        intent.getIntExtra("returnId", -1)
    }

    // Lets the click listeners of this package reach the base class's activity
    internal val hostActivity: Activity
        get() = mActivity

    override fun getContentLayoutId(): Int = R.layout.activity_return_detail

    override fun getTitleText(): String = "退款详情"

    /**
     * Each call starts a new request and rebuilds the screen from its result, which is why
     * onMainEvent can reuse it as a refresh.
     */
    override fun initView() {

        showContent()

        // applySchedulers delivers the reply on the main thread, where ReturnDetailCallback's
        // findViewById calls must run.
        ApiClient.getService().getRefundDetailV2(AppSettings.getLoginUserId(), mReturnId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(ReturnDetailCallback(this))
    }

    /**
     * EventBus keeps a reference to registered subscribers, so this registration is paired with
     * the unregister in onRelease.
     */
    override fun onPreInit() {
        super.onPreInit()

        EventBus.getDefault().register(this)
    }

    override fun onRelease() {
        super.onRelease()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMainEvent(refreshEvent: OrderRefreshEvent) {
        initView()
    }

    override fun initListener() {

    }

    /**
     * Only the toolbar is set up here; the data itself is loaded by initView.
     */
    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    /**
     * Every amount is turned into a string, formatted by PriceFormatter and prefixed with the
     * currency sign. ORDER_PAY_FEE is the one value passed to the formatter without toString.
     */
    internal fun loadReturnDetailSuccess(info: ReturnDetailBean) {

        findViewById<TextView>(R.id.return_order_status).text = info.STATUS_DESC
        findViewById<TextView>(R.id.return_money_total).text = "￥${PriceFormatter.formatPrice(info.MONEY.toString())}"
        findViewById<TextView>(R.id.tv_order_code).text = info.ORDER_NO
        findViewById<TextView>(R.id.return_total_money).text = "￥${PriceFormatter.formatPrice(info.PRODUCT_TOTAL.toString())}"
        findViewById<TextView>(R.id.return_post_money).text = "￥${PriceFormatter.formatPrice(info.POST_FEE.toString())}"
        findViewById<TextView>(R.id.return_vip_money).text = "￥${PriceFormatter.formatPrice(info.DISCOUNT_FEE.toString())}"
        findViewById<TextView>(R.id.return_coupon_money).text = "￥${PriceFormatter.formatPrice(info.PREFER_FEE.toString())}"
        findViewById<TextView>(R.id.return_red_packet_money).text = "￥${PriceFormatter.formatPrice(info.RED_PACKET_AMOUNT.toString())}"
        findViewById<TextView>(R.id.tv_pay_money).text = "￥${PriceFormatter.formatPrice(info.ORDER_PAY_FEE)}"
        findViewById<TextView>(R.id.tv_order_status).text = OrderStatusMapper.getOrderStatusText(info.ORDER_STATUS)
        findViewById<TextView>(R.id.tv_is_receive).text = if (info.CATEGORY == 1) "未收到商品" else "已收到商品"
        findViewById<TextView>(R.id.tv_order_time).text = info.ORDER_CREATETIME
        findViewById<TextView>(R.id.tv_pay_time).text = info.ORDER_PAYTIME
        findViewById<TextView>(R.id.tv_send_time).text = "发货时间:" + info.ORDER_SEND_TIME
        findViewById<TextView>(R.id.tv_delivery_time).text = "收货时间:" + info.ORDER_RECEIPT_TIME
        // The text is set first and the row is hidden when the time is empty, so a bare label
        // prefix never shows.
        findViewById<TextView>(R.id.tv_send_time).visibility = if (TextUtils.isEmpty(info.ORDER_SEND_TIME)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_delivery_time).visibility = if (TextUtils.isEmpty(info.ORDER_RECEIPT_TIME)) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_reason_return_content).text = info.REASON
        findViewById<TextView>(R.id.tv_reason_update_time).text = "提交时间：" + info.CREATETIME

        findViewById<RelativeLayout>(R.id.rl_question).visibility = if (TextUtils.isEmpty(info.CONTENT)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_question_info).text = info.CONTENT

        // When the picture list is empty, the recycler is hidden. Otherwise a tap opens
        // PictureLookActivity with a copy of the list and the tapped position.
        val list = TimeFormatUtil.splitPictures(info.PIC)
        if (list.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.picture_recycler_view).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.picture_recycler_view).adapter = ReturnPictureAdapter(mActivity, list) { strings, positions ->
                PictureLookActivity.start(mActivity, ArrayList(strings), positions, 1)
            }
        } else {
            findViewById<RecyclerView>(R.id.picture_recycler_view).visibility = View.GONE
        }

        // The review section is hidden for STATUS 1. Any other status shows the mapped status text
        // in parentheses, along with the check info and check time.
        if (info.STATUS == 1) {
            findViewById<RelativeLayout>(R.id.rl_auth).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rl_auth).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_auth_status).text = "(${StatusTextMapper.getStatusText(info.STATUS)})"
            findViewById<TextView>(R.id.tv_auth_result).text = info.CHECK_INFO
            findViewById<TextView>(R.id.tv_auth_time).text = info.CHECKTIME
        }

        // This block only ever sets VISIBLE, so for other statuses the button keeps its visibility
        // from the layout.
        if (info.STATUS == 1 || info.STATUS == 2) {
            findViewById<LinearLayout>(R.id.btn_cancel).visibility = View.VISIBLE
        }

        // The shipped-back section appears only when STATUS is not 1 and both POST_NUM and
        // POST_COMPANY are non-empty. For example, STATUS 2 with an empty POST_NUM hides the
        // section and shows the button for entering shipping info instead.
        if (info.STATUS == 1 || info.REFUND_DETAIL == null || TextUtils.isEmpty(info.REFUND_DETAIL.POST_NUM) || TextUtils.isEmpty(info.REFUND_DETAIL.POST_COMPANY)) {
            findViewById<RelativeLayout>(R.id.rl_express).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_express).visibility = if (info.STATUS == 2) View.VISIBLE else View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_express).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_express).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_express_no).text = "回寄快递单号：${info.REFUND_DETAIL.POST_NUM}"
            findViewById<TextView>(R.id.tv_express_company).text = "快递公司：${info.REFUND_DETAIL.POST_COMPANY}"
            findViewById<TextView>(R.id.tv_express_time).text = "提交时间：${info.REFUND_DETAIL.CREATETIME}"
        }

        // return_layout_button is only changed for STATUS 2, where it is hidden once POST_NUM is
        // non-null.
        if (info.STATUS == 2) {
            if (info.REFUND_DETAIL != null && info.REFUND_DETAIL.POST_NUM != null) {
                findViewById<LinearLayout>(R.id.return_layout_button).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.return_layout_button).visibility = View.VISIBLE
            }
        }

        // Both listeners are replaced on every load, so they always hold the latest info.
        findViewById<LinearLayout>(R.id.btn_express).setOnClickListener(ExpressInfoClickListener(this, info))
        findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(CancelClickListener(this, info))
    }

    /**
     * This sends AppSettings.getUserId(), whereas the detail request sends getLoginUserId(). On
     * success it notifies the list screen and closes; on failure it shows the server message and
     * stays open.
     */
    internal fun cancelRefund(refundId: Int) {
        ApiClient.getService().cancelRefund(AppSettings.getUserId(), refundId)
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(object : ApiSubscriber<BaseResult<String>>() {
                    override fun onSuccess(res: BaseResult<String>?) {
                        if (res != null && res.code == 0) {
                            if (mComeType == 1) {
                                EventBus.getDefault().post(OrderRefreshEvent2())
                            } else {
                                EventBus.getDefault().post(RefreshEvent4())
                            }
                            finish()
                        } else {
                            showErrorMessage(res!!.msg)
                        }
                    }

                })
    }

}
