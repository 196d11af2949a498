/*
 * Order detail rows: the header (address, status, pay countdown) bound by OrderDetailActivity, one
 * row per bought product, then the footer with prices, invoice and times.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.OrderDetailBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter

class OrderDetailAdapter(private val list: List<ProductBean>?, private val activity: Activity,
                         private val status: Int) : RecyclerView.Adapter<OrderDetailAdapter.ViewHolder>() {
    /**
     * The header and footer views are supplied by the caller. Each one counts as a row only after
     * it has been set.
     */
    private var headerView: View? = null
    private var footerView: View? = null

    fun bindHeaderView(view: View, bean: OrderDetailBean) {
        // The header's status words cover statuses 2 to 6 and 11. Any other status leaves the text
        // empty.
        view.findViewById<TextView>(R.id.tv_order_status).text = when (bean.STATUS) {
            2 -> "等待付款"
            3 -> "等待发货"
            4 -> "等待收货"
            5 -> "交易成功"
            6 -> "交易完成"
            11 -> "交易关闭"
            else -> ""
        }
        headerView = view
        // The header row appears only after this refresh.
        notifyDataSetChanged()
    }

    fun addFooterView(view: View) {
        footerView = view
        notifyDataSetChanged()
    }

    private fun headerCount() = if (headerView == null) 0 else 1

    /**
     * For example, a header, 3 products and a footer give 5 rows.
     */
    override fun getItemCount(): Int = headerCount() + (list?.size ?: 0) + (if (footerView == null) 0 else 1)

    /**
     * With a header and 3 products, position 0 is the header, positions 1 to 3 are products, and
     * position 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < headerCount() -> 0
        position < headerCount() + (list?.size ?: 0) -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        // The caller's own view becomes the row, so the header and footer are filled in by their
        // callers and never in onBindViewHolder.
        0 -> ViewHolder(headerView!!)
        2 -> ViewHolder(footerView!!)
        else -> ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_confirm_order_product, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only product rows are bound here.
        if (getItemViewType(position) != 1) return
        // The header offset is removed from the position: with a header, position 1 maps to
        // product 0.
        val bean = list!![position - headerCount()]
        ImageLoader.loadImageOrUrl(activity, bean.LOGO, holder.itemView.findViewById(R.id.iv_cart_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = bean.PROCUCT_NAME
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_spec).text = bean.TASTE
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_price).text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        holder.itemView.findViewById<TextView>(R.id.tv_product_num).text = "数量：x${bean.BUY_NUM}"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
