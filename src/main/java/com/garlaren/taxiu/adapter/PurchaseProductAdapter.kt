/*
 * Shows group-purchase products with image, name, price, team size and a countdown to each deal's
 * end, and reports the tapped product through itemClick. The countdown is computed once at bind
 * time from endTime and the device clock, so it changes only when the row is bound again. The buy
 * button gets the same background, white text and label on every bind.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.PurchaseProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.utils.TimeFormatUtil
import com.garlaren.taxiu.widget.RoundImageView

class PurchaseProductAdapter(
        private val context: Context,
        private val products: List<PurchaseProductBean>?,
        internal val itemClick: (data: PurchaseProductBean) -> Unit
) : RecyclerView.Adapter<PurchaseProductAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // Rows bind only when getItemCount is above zero, and that needs a non-null list.
        val bean = products!![pos]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_group_purchase_img))
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_name).text = bean.PROCUCT_NAME
        // CURRENT_PRICE is turned into a string first because PriceFormatter.formatPrice is given
        // the string form.
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_price).text = PriceFormatter.formatPrice(bean.CURRENT_PRICE.toString())
        // Example: TEAM_NUM 5 and JOIN_NUM 3 give "5人团，3人已参团".
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_info).text = "${bean.TEAM_NUM}人团，${bean.JOIN_NUM}人已参团"
        // Milliseconds left until the deal ends, for example 3,630,000 when endTime is one hour
        // and 30 seconds away. Once the deal is over it shows zero.
        val time = bean.endTime - System.currentTimeMillis()
        // The callback gets the hours, minutes and seconds parts and writes each into its own
        // countdown field of this row.
        TimeFormatUtil.splitHmsByHourMinute(maxOf(time, 0L)) { hours, minutes, second ->
            holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_hours).text = hours
            holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_minute).text = minutes
            holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_second).text = second
        }
        // The button is restyled on every bind so a recycled row does not keep an older look.
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_buy).setBackgroundResource(R.drawable.shape_buy_bg)
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_buy).setTextColor(context.resources.getColor(R.color.white))
        holder.itemView.findViewById<TextView>(R.id.tv_group_purchase_buy).text = "立即参团"
        holder.itemView.setOnClickListener {
            itemClick.invoke(bean)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_group_purchase, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
