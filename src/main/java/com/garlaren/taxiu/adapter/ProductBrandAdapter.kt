/*
 * Feeds brand entries into an indexed list from the indexablerv library, which calls the title
 * methods for index headers and the content methods for brand rows. Both row kinds use the same
 * empty ViewHolder and look up their TextView on each bind. Tapping a brand row passes its
 * ProductBrandBean to the itemClick callback given at construction.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBrandBean
import me.yokeyword.indexablerv.IndexableAdapter

/**
 * 商品品牌适配器
 */
class ProductBrandAdapter : IndexableAdapter<ProductBrandBean> {

    private val context:Context

    val itemClick: (ProductBrandBean) -> Unit

    constructor(context: Context, itemClick: (ProductBrandBean) -> Unit) : super() {
        this.context = context
        this.itemClick = itemClick
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_brand_index_title, parent, false)
        return ViewHolder(view)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_product_brand, parent, false)
        return ViewHolder(view)
    }

    /**
     * indexTitle is the header text the library supplies for the group of brands that follows it.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_index).text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, info: ProductBrandBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_brand_name).text = info.BRAND_NAME
        holder.itemView.setOnClickListener(ProductBrandClickListener(info))
    }

    class ViewHolder : RecyclerView.ViewHolder {

        constructor(itemView: View) : super(itemView) {
        }
    }

    /**
     * A new listener is made on every bind and holds that row's bean, so a recycled row always
     * reports the brand it currently shows.
     */
    inner class ProductBrandClickListener : View.OnClickListener {

        val entity : ProductBrandBean

        constructor(entity: ProductBrandBean) : super() {
            this.entity = entity
        }

        override fun onClick(v: View?) {
             itemClick(entity)
        }

    }
}
