/*
 * Shows exchanged coupons as a RecyclerView list of cells with the amount, the spending threshold,
 * the kind and the end date. Unlike the other adapters here, it takes a non-null list and sets no
 * click handling, so its cells are display only.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ExchangeHisBean
import com.garlaren.taxiu.utils.PriceFormatter

class StoreGiftCouponAdapter(private val context: Context, private val data: List<ExchangeHisBean>) : RecyclerView.Adapter<StoreGiftCouponAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].run {
            holder.itemView.findViewById<TextView>(R.id.tv_coupon_money).run {
                text = "￥" + PriceFormatter.formatPrice(PRICE)
            }

            holder.itemView.findViewById<TextView>(R.id.tv_coupon_rule).run {
                // The formatted SATISFY_PRICE is placed between fixed prefix and suffix text, so
                // the cell shows a spending rule and not a bare price.
                text = "满" + PriceFormatter.formatPrice(SATISFY_PRICE) + "可用"
            }

            holder.itemView.findViewById<TextView>(R.id.tv_coupon_kind).run {
                text = COUPON_NAME + "优惠券"
            }

            holder.itemView.findViewById<TextView>(R.id.tv_coupon_date).run {
                // END_TIME fills the placeholder in the store_gift_coupon_date string resource.
                // The adapter is named explicitly because inside run the receiver is the TextView,
                // which has its own context.
                text = String.format(this@StoreGiftCouponAdapter.context.getString(R.string.store_gift_coupon_date),END_TIME)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): StoreGiftCouponAdapter.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_store_gift_coupon, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
