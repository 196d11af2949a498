/*
 * Holds product cards inflated from item_vip_product, keeping its context, product list and click
 * callback in private fields that no constructor sets. Binding only styles the old price with a
 * strike-through and attaches a VipProductClickListener. getClickListener exposes the callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean

class VipProductAdapter :
    RecyclerView.Adapter<VipProductAdapter.ViewHolder>() {

    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException,
     * and onCreateViewHolder reads it.
     */
    private lateinit var context: Context
    private var products: List<ProductBean>? = null
    /**
     * getClickListener throws UninitializedPropertyAccessException if this is read before it is
     * assigned.
     */
    private lateinit var clickListener: (ProductBean) -> Unit

    /**
     * While products is null, the list reports zero rows.
     */
    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_vip_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = products!![position]

        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.isAntiAlias = true
        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags =
            holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

        holder.itemView.setOnClickListener(VipProductClickListener(this, bean))
    }

    fun getClickListener(): (ProductBean) -> Unit {
        return clickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
