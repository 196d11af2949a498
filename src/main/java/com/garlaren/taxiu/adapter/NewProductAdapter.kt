/*
 * Displays a RecyclerView list of new products, each with an image, a name, the current price, a
 * struck-through reference price and a sales count. Every bind attaches two listeners. A row tap
 * goes through NewProductClickListener to the itemClick lambda, and the cart icon is handled by
 * NewProductClickListener2. Both listeners keep a reference to this adapter and read its context
 * and callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import com.garlaren.taxiu.widget.RoundImageView

class NewProductAdapter(val context: Context, private val products: List<ProductBean>?,
                        val itemClick: (productBean: ProductBean) -> Unit)
    : RecyclerView.Adapter<NewProductAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // A null product list shows as empty instead of throwing.
        return products?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing attachToRoot = false lets the RecyclerView add the inflated row itself while
        // keeping the parent's layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_product_new, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only reached when products is non-null, because a null list reports zero items.
        val product = products!![position]
        val priceOriginalTextView : TextView = holder.itemView.findViewById(R.id.tv_product_price_old)
        // Adds strike-through to the paint's existing flag set.
        priceOriginalTextView.paint.flags= priceOriginalTextView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中划线，Flag
        ImageLoader.loadImageOrUrl(context, product.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_product_name).text = product.PROCUCT_NAME
        // Both prices go through PriceFormatter and get a ￥ prefix. The old price is written to
        // the view that was struck through above.
        holder.itemView.findViewById<TextView>(R.id.tv_product_price).text = "￥${PriceFormatter.formatPrice(product.CURRENT_PRICE)}"
        holder.itemView.findViewById<TextView>(R.id.tv_product_price_old).text = "￥${PriceFormatter.formatPrice(product.REFER_PRICE)}"
        holder.itemView.findViewById<TextView>(R.id.tv_product_sales).text = "已售 ${product.BUYNUM}"
        // Listeners are built anew on every bind, so a recycled view always carries the product
        // now at this position.
        holder.itemView.setOnClickListener(NewProductClickListener(this, product))
        holder.itemView.findViewById<ImageView>(R.id.iv_add_to_cart).setOnClickListener(NewProductClickListener2(this, product))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
