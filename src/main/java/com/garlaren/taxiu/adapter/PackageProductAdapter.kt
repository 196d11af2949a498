/*
 * Shows a fixed list of ProductBean items in the item_package_product layout, with image, name and
 * price on each row, and hands a tapped product to itemClick.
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

class PackageProductAdapter(private val context: Context, private val products: List<ProductBean>?, val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<PackageProductAdapter.ViewHolder>() {

    /**
     * A null list reports zero items, so binding and its !! never run.
     */
    override fun getItemCount(): Int = products?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = products!![position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_package_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_product_name).text = bean.PROCUCT_NAME
        // The price is shown as ￥ followed by whatever PriceFormatter.formatPrice returns for
        // CURRENT_PRICE.
        holder.itemView.findViewById<TextView>(R.id.tv_product_price).text = "￥${PriceFormatter.formatPrice(bean.CURRENT_PRICE)}"
        // Set again on every bind because holders are reused, so the lambda always captures the
        // bean at this position.
        holder.itemView.setOnClickListener { itemClick(bean) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_package_product, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
