/*
 * Shows exchanged coupons in a RecyclerView, one item_discount_exchange row per ExchangeHisBean
 * with face value, minimum spend, name and validity range. Each bind compares the coupon's
 * START_TIME with the bean's SYSTEM_TIME: a coupon not yet started gets a greyed, unclickable use
 * button, and one already started gets a DiscountExchangeClickListener carrying its CATEGORY, bean
 * and position.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.utils.PriceFormatter

class DiscountExchangeAdapter(val context: Context, val data: List<ExchangeHisBean>) : RecyclerView.Adapter<DiscountExchangeAdapter.ViewHolder>() {

    private val exchanges = data

    override fun getItemCount(): Int {
        return exchanges.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discount_exchange, parent, false))
    }

    /**
     * Context.getDrawable(Int), used when greying the button, exists only from API 21, hence the
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val exchange = exchanges[position]
        holder?.itemView?.findViewById<TextView>(R.id.tv_coupon_money)?.text = "￥" + PriceFormatter.formatPrice(exchange.PRICE)
        holder?.itemView?.findViewById<TextView>(R.id.tv_price)?.text = "满" + PriceFormatter.formatPrice(exchange.SATISFY_PRICE) + "可用"
        val type = exchanges[position].CATEGORY

        holder?.itemView?.findViewById<TextView>(R.id.tv_coupon_title)?.text = exchanges[position].COUPON_NAME + "优惠券"

        val systemTime = exchanges[position].SYSTEM_TIME
        // Dots are stripped and the remaining digits read as one integer, so "3.4" becomes 34; any
        // other leftover character, such as a space, makes toInt throw NumberFormatException.
        val systemTimeInt = systemTime.replace(".", "").toInt()
        val startTime = exchanges[position].START_TIME
        val startTimeInt = startTime.replace(".", "").toInt()

        //没到开始时间
        if (startTimeInt > systemTimeInt) {
            holder?.itemView?.findViewById<TextView>(R.id.tv_to_use)?.background = context.getDrawable(R.drawable.shape_go_not_use)
            holder?.itemView?.findViewById<TextView>(R.id.tv_to_use)?.isClickable = false
            //到达开始时间
        } else {
            holder?.itemView?.findViewById<TextView>(R.id.tv_to_use)?.background = holder?.defaultBackground
            holder?.itemView?.findViewById<TextView>(R.id.tv_to_use)?.isClickable = true
            holder?.itemView?.findViewById<TextView>(R.id.tv_to_use)?.setOnClickListener(DiscountExchangeClickListener(this, type, exchange, position))
        }

        holder?.itemView?.findViewById<TextView>(R.id.tv_coupon_validity)?.text = "有效期" + exchanges[position].START_TIME + "-" + exchanges[position].END_TIME
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val defaultBackground = itemView.findViewById<TextView>(R.id.tv_to_use)?.background
    }
}
