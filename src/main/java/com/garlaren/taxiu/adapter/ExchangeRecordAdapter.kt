/*
 * Shows coupon exchange records as list rows, one per bean. Each row gets the record's logo, a
 * title built from the formatted price and the coupon name, and the exchange time. The list is
 * fixed at construction and is only read by position. getItemCount and onBindViewHolder index the
 * same list, so each row maps to one bean.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter

class ExchangeRecordAdapter(val context:Context, val data:List<ExchangeHisBean>):RecyclerView.Adapter<ExchangeRecordAdapter.ViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.item_exchange_record, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val logo = data[position].LOGO
        val category = data[position].CATEGORY
        // LOGO is appended directly to a fixed host prefix, so it must be a path that continues
        // from that prefix. A null LOGO would become the text "null" inside the URL.
        ImageLoader.loadImageDirect(context, "https://pic.shop.example$logo", holder?.itemView?.findViewById<ImageView>(R.id.iv_exchange_header))
        // The title is the formatted PRICE, then 元, a space, COUPON_NAME and 优惠券. For example, if
        // the formatter returns "10" and the name is "满减", the row reads "10元 满减优惠券".
        holder?.itemView?.findViewById<TextView>(R.id.tv_exchange_title)?.text = "${PriceFormatter.formatPrice(data[position].PRICE)}元 ${data[position].COUPON_NAME}优惠券"
        holder?.itemView?.findViewById<TextView>(R.id.tv_exchange_time)?.text = "兑换时间：${data[position].CREATETIME}"
        holder?.itemView?.findViewById<RelativeLayout>(R.id.rl_exchange_record)?.setOnClickListener(ExchangeRecordClickListener(this, position))
    }
    inner class ViewHolder(itemView:View):RecyclerView.ViewHolder(itemView)
}
