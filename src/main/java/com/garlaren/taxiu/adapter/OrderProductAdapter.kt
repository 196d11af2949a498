/*
 * Shows a fixed list of ProductBean items as order rows, each with image, name, TASTE text, price
 * and bought quantity, and reports a tapped row through the itemClick lambda. The list is supplied
 * once in the constructor and never changed here, so showing other data needs a new adapter.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.RoundImageView

class OrderProductAdapter(private val context: Context, private val products: List<ProductBean>?, val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<OrderProductAdapter.ViewHolder>() {

    /**
     * A null list counts as empty, so RecyclerView never binds a row and the !! in
     * onBindViewHolder is never reached.
     */
    override fun getItemCount(): Int = products?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = products!![position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_cart_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = bean.PROCUCT_NAME
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_spec).text = bean.TASTE
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_price).text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        // For example, BUY_NUM 3 gives the text 数量：x3.
        holder.itemView.findViewById<TextView>(R.id.tv_product_num).text = "数量：x${bean.BUY_NUM}"
        // The listener is replaced on every bind, so a recycled row always reports the bean now at
        // its position.
        holder.itemView.setOnClickListener { itemClick(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_product, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
