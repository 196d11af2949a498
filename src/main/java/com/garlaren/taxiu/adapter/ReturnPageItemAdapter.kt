/*
 * Renders a return order's products as compact rows inside a ReturnAdapter card, each showing the
 * image, name, taste, formatted price and applied quantity. Every row tap calls itemClick with
 * that row's ProductBean. ReturnAdapter passes a lambda that ignores this bean and reports the
 * parent order instead.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_return_batch_v2.view.*

class ReturnPageItemAdapter(
        private val context: Context,
        private val list: List<Any>?,
        val itemClick: (Any) -> Unit) : RecyclerView.Adapter<ReturnPageItemAdapter.ViewHolder>() {
    override fun getItemCount(): Int = list?.size ?: 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list is never bound, because getItemCount returns 0 for it. Any element that is
        // not a ProductBean throws on this cast.
        val bean = list!![position] as ProductBean
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.return_batch_product_img)
        holder.itemView.tv_product_name.text = bean.PROCUCT_NAME
        holder.itemView.tv_product_explane.text = bean.TASTE
        holder.itemView.tv_product_price.text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        // The quantity is prefixed with a space rather than an x, so an APPLY_NUM of 2 displays "
        // 2".
        holder.itemView.tv_apply_num.text = " ${bean.APPLY_NUM}"

        holder.itemView.setOnClickListener { itemClick.invoke(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_return_batch_v2, parent, false))

    override fun getItemViewType(position: Int): Int = 1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
