/*
 * One card per order in the order list: number, status text, the bought products (nested
 * OrderProductAdapter), the amount and the buttons the status allows. Every tap goes to listener.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.OrderBean
import com.garlaren.taxiu.utils.PriceFormatter

class OrderListAdapter(private val context: Context, private val list: List<OrderBean>?,
                       val listener: OrderListener) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    interface OrderListener {
        fun onItemClick(order: OrderBean)
        fun onCancel(order: OrderBean)
        fun onHide(order: OrderBean)
        fun onOrderAction(order: OrderBean)
        fun onConfirmClick(order: OrderBean)
        fun onPayClick(order: OrderBean)
        fun onReviewClick(order: OrderBean)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_order_no).text = "订单号：${bean.ORDER_NO}"
        view.findViewById<TextView>(R.id.tv_order_status).text = statusText(bean.status)
        view.findViewById<TextView>(R.id.tv_order_total).text =
                "实付：￥${PriceFormatter.formatPrice(if (bean.status == 2) bean.PAYABLE_FEE else bean.PAY_FEE)}"
        val products = view.findViewById<RecyclerView>(R.id.product_recycler_view)
        // The nested list gets a new manager and adapter on every bind. A tap on any product goes
        // to onItemClick with the whole order.
        products.layoutManager = LinearLayoutManager(context)
        products.adapter = OrderProductAdapter(context, bean.PRODUCT_LIST) { listener.onItemClick(bean) }
        // Status 2 to pay, 3 to ship, 4 to receive, 5 received, 6 reviewed, 11 cancelled.
        bind(view, R.id.tv_order_cancel, bean.status == 2, OrderListCancelClickListener(this, bean))
        // For example, status 2 shows cancel and pay, and status 4 shows only confirm. Status 3
        // shows no buttons.
        bind(view, R.id.tv_order_pay, bean.status == 2, OrderPayClickListener(this, bean))
        bind(view, R.id.tv_order_confirm, bean.status == 4, OrderConfirmClickListener(this, bean))
        bind(view, R.id.tv_order_review, bean.status == 5, OrderReviewClickListener(this, bean))
        // Status 5 shows review, again and delete, status 6 shows again and delete, and status 11
        // shows only delete.
        bind(view, R.id.tv_order_again, bean.status == 5 || bean.status == 6, OrderClickListener2(this, bean))
        bind(view, R.id.tv_order_delete, bean.status == 5 || bean.status == 6 || bean.status == 11, OrderListHideClickListener(this, bean))
        view.setOnClickListener(OrderListItemClickListener(this, bean))
    }

    private fun bind(view: View, id: Int, shown: Boolean, click: View.OnClickListener) {
        val button = view.findViewById<View>(id)
        // The visibility is set on every bind, because a recycled card may still show another
        // order's buttons.
        button.visibility = if (shown) View.VISIBLE else View.GONE
        // The click listener is set even when the button is hidden, so it always belongs to this
        // card's order.
        button.setOnClickListener(click)
    }

    /**
     * These status words differ from the header words in OrderDetailAdapter. Statuses outside the
     * list give an empty badge.
     */
    private fun statusText(status: Int): String = when (status) {
        2 -> "待付款"
        3 -> "待发货"
        4 -> "待收货"
        5 -> "待评价"
        6 -> "已完成"
        11 -> "已取消"
        else -> ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
