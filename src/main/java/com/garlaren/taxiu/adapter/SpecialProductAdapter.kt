/*
 * Shows a list of special products as cells with an image, a name and a price, and hands the
 * tapped product back to the caller. RecyclerView asks getItemCount for the size, builds cells
 * through onCreateViewHolder, then fills each one in onBindViewHolder, which also sets the click
 * callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.RoundImageView

class SpecialProductAdapter(private val context: Context, private val list: List<ProductBean>?,
                            val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<SpecialProductAdapter.ViewHolder>() {
    /**
     * A null list counts as empty, so RecyclerView never asks for a bind and the !! in
     * onBindViewHolder is not reached.
     */
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list!![position].apply {
            ImageLoader.loadImageOrUrl(context, LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_product_img))
            holder.itemView.findViewById<TextView>(R.id.tv_product_name).run {
                text = PROCUCT_NAME
            }
            holder.itemView.findViewById<TextView>(R.id.tv_product_price).run {
                text = "￥" + PriceFormatter.formatPrice(CURRENT_PRICE)
            }
            // This is set on every bind, so a recycled cell reports the product it shows now, not
            // an earlier one.
            holder.itemView.setOnClickListener { itemClick.invoke(this) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_special_product, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
