/*
 * Lists the coupons offered for a product, one row per ExchangeBean, showing the amount, spending
 * threshold, validity range, name and claim state. Each bind fills the row's text views and sets
 * two listeners: one on the claim button that also receives the row position, and one on the whole
 * row. A null list gives zero rows.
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
 * 商品优惠券适配器
 *
 */
class ProductCouponAdapter(val context: Context, private val coupons: List<ExchangeBean>?, internal val itemClick: (ExchangeBean) -> Unit) : RecyclerView.Adapter<ProductCouponAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_product_coupon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are bound straight from the list, so it must be non-null whenever rows exist, and
        // getItemCount reports zero rows for null.
        val money = coupons!![position]
        val tvMoney = holder.itemView.findViewById<TextView>(R.id.tv_coupon_money)
        tvMoney.text = "￥" + PriceFormatter.formatPrice(money.PRICE)
        val tvCondition = holder.itemView.findViewById<TextView>(R.id.tv_coupon_condition)
        // The threshold wraps the formatted SATISFY_PRICE, so if formatPrice returns "100" the
        // text reads 满100可用.
        tvCondition.text = "满" + PriceFormatter.formatPrice(money.SATISFY_PRICE) + "可用"
        val tvValidity = holder.itemView.findViewById<TextView>(R.id.tv_coupon_validity)
        // START_TIME and END_TIME are shown as given, joined by a hyphen with no formatting.
        tvValidity.text = "有效期" + money.START_TIME + "-" + money.END_TIME
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_coupon_name)
        tvName.text = money.COUPON_NAME + "优惠券"
        val tvTakeIt = holder.itemView.findViewById<TextView>(R.id.tv_take_it)
        // Only IS_RECEIVE equal to 0 counts as unclaimed, so any other value, not just 1, shows
        // 已领取.
        tvTakeIt.text = if (money.IS_RECEIVE == 0) "领取" else "已领取"
        // The claim button gets its own listener carrying the position, separate from the row
        // listener set on the next line.
        holder.itemView.findViewById<TextView>(R.id.tv_take_it).setOnClickListener(ProductCouponClickListener(this, money, position))
        holder.itemView.setOnClickListener(CouponClickListener(this, money))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
