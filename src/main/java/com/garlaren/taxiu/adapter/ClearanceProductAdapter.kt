/*
 * Displays clearance products in a RecyclerView with one layout per row. Binding loads the product
 * image, shows the current price and a struck-through reference price, and picks the sales line by
 * mType. Row taps and the add-to-cart icon each get their own listener built from the adapter and
 * the product. getItemClick and getContext expose the private callback and context outside the
 * class.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.RoundImageView

class ClearanceProductAdapter(internal val context: Context, private val mType: Int, private val list: List<ProductBean>?, private val itemClick: (product: ProductBean) -> Unit) : RecyclerView.Adapter<ClearanceProductAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val clearanceItemHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_clearance_product, parent, false))
        return clearanceItemHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val productItem = list!![position]
        // Adding the flag on every bind keeps the strikethrough on recycled rows, next to the
        // paint's other flags.
        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags = holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        ImageLoader.loadImageOrUrl(context, productItem.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_product_img))

        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = productItem.PROCUCT_NAME
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = PriceFormatter.formatPrice(productItem.CURRENT_PRICE)
        // Only the reference price carries the ￥ prefix, while tv_price shows the bare formatted
        // value.
        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).text = "￥" + PriceFormatter.formatPrice(productItem.REFER_PRICE)
        // mType 2 shows END_TIME after a "valid until" label, and every other value shows BUYNUM
        // after a "sold" label.
        if (mType == 2) {
            holder.itemView.findViewById<TextView>(R.id.tv_product_sales).text = "有效期至 " + productItem.END_TIME
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_product_sales).text = "已售 " + productItem.BUYNUM
        }
        holder.itemView.setOnClickListener(ClearanceProductClickListener(this, productItem))
        // The cart icon has its own listener, so tapping it is handled apart from the row tap.
        holder.itemView.findViewById<ImageView>(R.id.iv_add_to_cart).setOnClickListener(ClearanceAddToCartClickListener(this, productItem))

    }

    fun getItemClick(): (product: ProductBean) -> Unit {
        return itemClick
    }

    fun getContext(): Context {
        return context
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
