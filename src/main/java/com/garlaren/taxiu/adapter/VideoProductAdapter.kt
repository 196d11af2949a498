/*
 * Binds product cards for a video screen. Each card shows an image, the name, the current and
 * reference prices prefixed with ￥, review and sales counts, and a new-product badge. Tapping a
 * card goes through a VideoProductClickListener built with the adapter and that product. A null
 * list yields no rows.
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

class VideoProductAdapter(private val context: Context,
                          private val list: List<ProductBean>?,
                          val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<VideoProductAdapter.ViewHolder>() {
    override fun getItemCount(): Int = if (list == null) 0 else list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail, because a null list makes getItemCount return 0 and binding never
        // runs.
        val product = list!![position]
        // Visibility is set in both directions, so a recycled row never keeps a badge from an
        // earlier product.
        holder.itemView.findViewById<View>(R.id.iv_new_product).visibility = if (product.isNew) View.VISIBLE else View.GONE
        ImageLoader.loadImageOrUrl(context, product.LOGO, holder.itemView.findViewById<View>(R.id.iv_product_img) as RoundImageView)
        (holder.itemView.findViewById<View>(R.id.tv_product_name) as TextView).text = product.PROCUCT_NAME
        (holder.itemView.findViewById<View>(R.id.tv_product_price) as TextView).text = "￥" + PriceFormatter.formatPrice(product.CURRENT_PRICE)
        (holder.itemView.findViewById<View>(R.id.tv_product_price_old) as TextView).text = "￥" + PriceFormatter.formatPrice(product.REFER_PRICE)
        (holder.itemView.findViewById<View>(R.id.tv_product_price_old) as TextView).visibility = if (product.KIND == 1) View.GONE else View.VISIBLE
        (holder.itemView.findViewById<View>(R.id.tv_product_evalute) as TextView).text = "评价 " + product.REPLY
        (holder.itemView.findViewById<View>(R.id.tv_product_sales) as TextView).text = "销量 " + product.FORM_BUYNUM
        holder.itemView.setOnClickListener(VideoProductClickListener(this, product))
    }


    /**
     * With attachToRoot false, the inflated view is not added to parent; parent only supplies
     * layout params when it is non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false))
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
