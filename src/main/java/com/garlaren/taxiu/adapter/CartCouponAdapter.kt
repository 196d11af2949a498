/*
 * Shows a list of coupons as item_product_coupon rows, each with its amount, minimum spend,
 * validity span and name. The take-it button appears only while IS_RECEIVE is 0. The button and
 * the whole row each get a listener object that holds this adapter and the coupon.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeBean
import com.garlaren.taxiu.utils.PriceFormatter

/**
 * 优惠券适配器
 */
class CartCouponAdapter(
        val context: Context,
        private val items: List<ExchangeBean>?,
        val onItemClick: (ExchangeBean) -> Unit
) : RecyclerView.Adapter<CartCouponAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_coupon, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_coupon_money).text = "￥" + PriceFormatter.formatPrice(item.PRICE)

        // For example, a SATISFY_PRICE that formats to 100 reads 满100可用.
        holder.itemView.findViewById<TextView>(R.id.tv_coupon_condition).text = "满" + PriceFormatter.formatPrice(item.SATISFY_PRICE) + "可用"

        holder.itemView.findViewById<TextView>(R.id.tv_coupon_validity).text = "有效期" + item.START_TIME + "-" + item.END_TIME

        holder.itemView.findViewById<TextView>(R.id.tv_coupon_name).text = item.COUPON_NAME + "优惠券"

        // Any IS_RECEIVE other than 0 hides the button with GONE, which also removes its space
        // from the layout.
        holder.itemView.findViewById<TextView>(R.id.tv_take_it).visibility = if (item.IS_RECEIVE == 0) View.VISIBLE else View.GONE

        // The exchange listener also receives the row position as bound.
        holder.itemView.findViewById<TextView>(R.id.tv_take_it).setOnClickListener(CouponExchangeListener(this, item, position))

        holder.itemView.setOnClickListener(CouponClickListener2(this, item))
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
