/*
 * Binds today's rush products to rows that show an image, a name, the current price and a
 * struck-through reference price. Each row passes its clicks to a TodayRushClickListener built
 * with this adapter and that row's item.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreIndexTodayBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_today_product.view.*

class TodayRushAdapter(private val context: Context, private val items: List<StoreIndexTodayBean>?, internal val itemClick: (StoreIndexTodayBean) -> Unit) : RecyclerView.Adapter<TodayRushAdapter.ViewHolder>() {
    // A null list counts as empty, so onBindViewHolder is never reached while items is null, and
    // that is what lets the !! there hold.
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        // Set on every bind because recycled rows reuse the same TextView; the flag is added to
        // the paint's other flags.
        holder.itemView.tv_old_price.paint.flags = holder.itemView.tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        ImageLoader.loadImageOrUrl(context, item.LOGO, holder.itemView.iv_product_img)
        holder.itemView.tv_product_name.text = item.PROCUCT_NAME
        holder.itemView.tv_product_price.text = "￥" + PriceFormatter.formatPrice(item.CURRENT_PRICE.toString())
        holder.itemView.tv_old_price.text = "￥" + PriceFormatter.formatPrice(item.REFER_PRICE.toString())
        holder.itemView.setOnClickListener(TodayRushClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_today_product, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
