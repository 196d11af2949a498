/*
 * Shows ProductBean items in a grid. onCreateViewHolder inflates the item layout. onBindViewHolder
 * fills one row's image, name, price, review count and sales count, then attaches click listeners
 * built from this adapter and that row's bean. The itemClick callback is a public property, so
 * other classes in the package can reach it through the adapter.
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
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader

class FreeProductAdapter(
    private val context: Context,
    private val beans: List<ProductBean>?,
    val itemClick: (ProductBean) -> Unit
) : RecyclerView.Adapter<FreeProductAdapter.ViewHolder>() {

    /**
     * A null list is shown as empty, so the count is 0.
     */
    override fun getItemCount() = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail while beans is null, because getItemCount then returns 0 and no row
        // is ever bound.
        val productBean = beans!![position]
        ImageLoader.loadImageOrUrl(context, productBean.LOGO,
            holder.itemView.findViewById(R.id.iv_product_img) as ImageView)
        (holder.itemView.findViewById(R.id.tv_product_name) as TextView).text = productBean.PROCUCT_NAME
        (holder.itemView.findViewById(R.id.tv_product_price) as TextView).text = productBean.CURRENT_PRICE.toString()
        (holder.itemView.findViewById(R.id.tv_product_evalute) as TextView).text = "评价 ${productBean.REPLY}"
        (holder.itemView.findViewById(R.id.tv_product_sales) as TextView).text = "销量 ${productBean.BUYNUM}"
        holder.itemView.setOnClickListener(FreeProductClickListener(this, productBean))
        holder.itemView.setOnClickListener(FreeProductSecondaryClickListener(this, productBean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_free_product_grid, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
