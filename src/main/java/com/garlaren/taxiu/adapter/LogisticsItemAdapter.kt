/*
 * Binds a list of products into rows that show image, name, TASTE text and quantity. Each row gets
 * a LogisticsItemClickListener, and a null list shows as empty.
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
import com.garlaren.taxiu.widget.RoundImageView

class LogisticsItemAdapter(private val context: Context,
                           private val items: List<ProductBean>?,
                           val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<LogisticsItemAdapter.ViewHolder>() {

    /**
     * A null list counts as zero rows, so onBindViewHolder is only reached with a list and the
     * force-unwrap below holds.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items!![position]

        ImageLoader.loadImageOrUrl(context, bean.LOGO,
                holder.itemView.findViewById<RoundImageView>(R.id.iv_cart_product_img))
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_name).text = bean.PROCUCT_NAME
        holder.itemView.findViewById<TextView>(R.id.tv_cart_product_spec).text = bean.TASTE
        // The quantity is prefixed with a fixed label and an x, so NUM 2 displays with x2 after
        // the label.
        holder.itemView.findViewById<TextView>(R.id.tv_product_num).text = "数量：x${bean.NUM}"

        // A new listener is made on every bind and holds the bean for this position.
        holder.itemView.setOnClickListener(LogisticsItemClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_new_post_product,
                parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
