/*
 * One group-buy order: the team status with a countdown to its end, who has joined (empty seats
 * show as add icons), the products, the order number to copy, and an invite button that shares
 * the product link.
 */
package com.garlaren.taxiu.ui.activity.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.adapter.GroupMemberAdapter
import com.garlaren.taxiu.bean.GroupOrderDetailBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.presenter.detail.GroupOrderDetailPresenter
import com.garlaren.taxiu.ui.BaseUIActivity
import com.garlaren.taxiu.utils.PriceFormatter
import java.util.Timer
import java.util.TimerTask

/**
 * Each loaded order detail rebuilds a header-plus-products list and, while TEAM_STATUS is 1,
 * starts a once-a-second countdown that reloads the page when it ends.
 */
class GroupDetailActivity : BaseUIActivity(), GroupOrderDetailPresenter.GroupOrderDetailView {

    companion object {
        fun start(activity: Activity, orderId: Int) {
            val intent = Intent(activity, GroupDetailActivity::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        }

        /**
         * Static accessors give code outside the class access to the private detail, task and
         * timer.
         */
        fun getOrderDetail(activity: GroupDetailActivity): GroupOrderDetailBean? = activity.orderDetail

        fun getCountdownTask(activity: GroupDetailActivity): TimerTask? = activity.countdownTask

        fun getCountdownTimer(activity: GroupDetailActivity): Timer? = activity.countdownTimer
    }

    /** What the countdown runnable reaches the screen through. */
    class CountdownOwner(val activity: GroupDetailActivity)

    /**
     * This activity seen as a Context.
     */
    val mContext: Context get() = this
    private var presenter: GroupOrderDetailPresenter? = null
    private var orderDetail: GroupOrderDetailBean? = null
    /**
     * The timer and its task exist only while a countdown runs; stopCountdown nulls both.
     */
    private var countdownTimer: Timer? = null
    private var countdownTask: TimerTask? = null

    override fun onPreInit() {
        super.onPreInit()
        presenter = GroupOrderDetailPresenter()
        presenter?.attach(this, this)
    }

    override fun onRelease() {
        super.onRelease()
        // The countdown stops before the presenter detaches, so no tick reaches a released screen.
        stopCountdown()
        presenter?.detach()
    }

    override fun initData(bundle: Bundle?) {
        initDefaultToolbar()
    }

    override fun initView() {
        showLoading()
        // A missing orderId sends 0; onCountdownFinished calls this method again to reload.
        presenter?.loadOrderDetail(intent.getIntExtra("orderId", 0))
    }

    override fun initListener() {}

    override fun showGroupOrderDetail(detail: GroupOrderDetailBean) {
        showContent()
        orderDetail = detail
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // Each load gets a new adapter built from the fresh detail.
        recyclerView.adapter = DetailAdapter(detail)
        val invite = findViewById<TextView>(R.id.tv_invite)
        // Invite shows only while the team is gathering (status 1); statuses 2 and 3 hide it.
        invite.visibility = if (detail.TEAM_STATUS == 1) View.VISIBLE else View.GONE
        invite.setOnClickListener(ShareOrderClickListener(this, detail))
        // Any running countdown stops first, so repeated loads never stack timers.
        stopCountdown()
        if (detail.TEAM_STATUS == 1) {
            // Timer ticks run on the timer's own thread; the main-looper handler moves each tick
            // to the main thread, where views may be changed.
            val handler = Handler(Looper.getMainLooper())
            val runnable = GroupCountdownRunnable(CountdownOwner(this), layoutManager)
            countdownTimer = Timer()
            countdownTask = object : TimerTask() {
                override fun run() {
                    handler.post(runnable)
                }
            }
            // The first tick runs at once, then one every 1000 ms.
            countdownTimer?.schedule(countdownTask, 0, 1000)
        }
    }

    private fun stopCountdown() {
        // With no countdown running, both cancels are skipped.
        countdownTask?.cancel()
        countdownTimer?.cancel()
        countdownTask = null
        countdownTimer = null
    }

    fun onCountdownFinished() {
        stopCountdown()
        // After ticking stops, initView reloads so the header shows the team's new status.
        initView()
    }

    fun showToast(isSuccess: Boolean, msg: String) {
        showMessage(isSuccess, msg)
    }

    fun showTip(msg: String) {
        showErrorMessage(msg)
    }

    fun showResultTip(isSuccess: Boolean, msg: String) {
        showMessage(isSuccess, msg)
    }

    override fun showError(msg: String) {
        showErrorView(msg)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_group_detail

    override fun getTitleText(): String = "拼团详情"

    /** Row 0 is the team header; the others are the bought products. */
    inner class DetailAdapter(private val detail: GroupOrderDetailBean) : RecyclerView.Adapter<DetailAdapter.ViewHolder>() {
        /**
         * One header row plus the products; a null PRODUCT_LIST leaves only the header. Two
         * products give 3 rows.
         */
        override fun getItemCount(): Int = 1 + (detail.PRODUCT_LIST?.size ?: 0)

        /**
         * Type 0 is the header and 1 a product; onCreateViewHolder picks the layout from it.
         */
        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = if (viewType == 0) R.layout.item_group_detail_header else R.layout.item_confirm_order_product
            return ViewHolder(LayoutInflater.from(this@GroupDetailActivity).inflate(layout, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val view = holder.itemView
            if (position == 0) {
                // Statuses other than 2 or 3 show team size and shortfall, e.g. TEAM_NUM 3 and
                // NOT_ENOUGH 1 give "3人团，还差1人成团".
                view.findViewById<TextView>(R.id.tv_group_status).text = when (detail.TEAM_STATUS) {
                    2 -> "拼团成功"
                    3 -> "拼团失败"
                    else -> "${detail.TEAM_NUM}人团，还差${detail.NOT_ENOUGH}人成团"
                }
                view.findViewById<View>(R.id.ll_group_countdown).visibility = if (detail.TEAM_STATUS == 1) View.VISIBLE else View.GONE
                val members = view.findViewById<RecyclerView>(R.id.member_recycler_view)
                // One column per seat, kept at least 1 because GridLayoutManager rejects a span
                // count of 0.
                members.layoutManager = GridLayoutManager(this@GroupDetailActivity, Math.max(1, detail.TEAM_NUM))
                // The member adapter gets the team size and the joined users; its click handler is
                // empty.
                members.adapter = GroupMemberAdapter(this@GroupDetailActivity, detail.TEAM_NUM, detail.USER_LIST) {}
                view.findViewById<TextView>(R.id.tv_order_code).text = "订单编号：${detail.ORDER_NO}"
                view.findViewById<TextView>(R.id.tv_copy).setOnClickListener(CopyOrderNoClickListener(this@GroupDetailActivity, detail))
            } else {
                // position - 1 skips the header row.
                val bean = detail.PRODUCT_LIST[position - 1]
                ImageLoader.loadImageOrUrl(this@GroupDetailActivity, bean.LOGO, view.findViewById(R.id.iv_cart_product_img))
                view.findViewById<TextView>(R.id.tv_cart_product_name).text = bean.PROCUCT_NAME
                view.findViewById<TextView>(R.id.tv_cart_product_spec).text = bean.TASTE
                // The price goes through PriceFormatter before the yuan sign.
                view.findViewById<TextView>(R.id.tv_cart_product_price).text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
                view.findViewById<TextView>(R.id.tv_product_num).text = "数量：x${bean.BUY_NUM}"
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
