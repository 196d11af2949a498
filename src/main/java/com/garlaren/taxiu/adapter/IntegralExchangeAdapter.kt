/*
 * Renders each ExchangeBean as an item_integral_exchange row. The row shows the points cost, a
 * coupon title built from the formatted price and coupon name, and a logo loaded from a fixed host
 * plus the bean's LOGO path. The holder is nullable, so every view lookup uses safe calls and a
 * null holder binds nothing. Each row gets an ExchangeCouponClickListener that holds this adapter
 * and the bind-time index.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter

/**
 * 积分兑优惠券列表适配器
 */
class IntegralExchangeAdapter(val context: Context, val data: List<ExchangeBean>) : RecyclerView.Adapter<IntegralExchangeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_integral_exchange, parent, false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder?, i: Int) {
        holder?.itemView?.findViewById<TextView>(R.id.tv_integral_num)?.text=data[i].SCORE.toString()
        val category = data[i].CATEGORY
        // The title is the formatted price, then 元, a space, the coupon name and 优惠券.
        holder?.itemView?.findViewById<TextView>(R.id.tv_discount_coupon_name)?.text =
            "${PriceFormatter.formatPrice(data[i].PRICE.toString())}元 ${data[i].COUPON_NAME}优惠券"
        // LOGO is appended directly after the host, so it must supply its own leading slash.
        val s = "https://media.example${data[i].LOGO}"
        ImageLoader.loadImageDirect(context, s, holder?.itemView?.findViewById<ImageView>(R.id.iv_discount_coupon))
        // The listener keeps the index i from bind time, not the bean itself.
        holder?.itemView?.setOnClickListener(ExchangeCouponClickListener(this,i))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
