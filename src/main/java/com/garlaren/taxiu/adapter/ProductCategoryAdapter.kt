/*
 * Shows the shop's category screen as one mixed list of section titles, category tiles, an "all"
 * entry and brand tiles, chosen by the runtime class of each item. getItemViewType maps each item
 * to a code, onCreateViewHolder inflates the layout for that code, and onBindViewHolder works out
 * the code again to fill the view and attach a click listener built from the adapter and the item.
 * getItemCount treats a null list as empty, and the other methods assume the list is non-null
 * whenever they are called.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductCategoryAllBean
import com.garlaren.taxiu.bean.ProductCategoryChildBean
import com.garlaren.taxiu.bean.ProductCategoryTitleBean
import com.garlaren.taxiu.bean.StoreIndexBrandBean
import com.garlaren.taxiu.image.ImageLoader

/**
 * 商城-商品分类适配器
 *
 */
class ProductCategoryAdapter(val context: Context, private val items: List<Any>?, val itemClick: () -> Unit) : RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder>() {

    /**
     * viewtype 0标题 1分类 2全部 其他为品牌
     */
    override fun getItemViewType(position: Int): Int {
        // The checks only test the class, and a null list would throw here, so the adapter relies
        // on getItemCount returning 0 in that case so that no position is ever requested.
        val item = items!![position]
        if (item is ProductCategoryTitleBean) {
            return 0
        } else if (item is ProductCategoryAllBean) {
            return 2
        } else if (item is ProductCategoryChildBean.TIPBean) {
            return 1
        }
        // Any class not matched above, including StoreIndexBrandBean, gets code 3 and the shared
        // brand-tile layout.
        return 3
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Inflating with attachToRoot false keeps the parent's layout params but leaves adding the
     * view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view: View
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_category_title, parent, false)
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_category_product, parent, false)
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_product_category_all, parent, false)
        } else {
            // Code 3 and any other unmatched code fall through to this layout, which holds the
            // image and name views used for brands.
            view = LayoutInflater.from(context).inflate(R.layout.item_product_category, parent, false)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The code is recomputed from the item instead of being read from the holder, so it
        // matches the inflated layout only while the list is unchanged between create and bind.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            0 -> {
                val titleBean = items!![position] as ProductCategoryTitleBean
                val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_category_title)
                tvTitle.text = titleBean.titleName
            }
            // The all-entry sets no text and only gets a listener, so everything it shows comes
            // from its layout.
            2 -> {
                val clickBean = items!![position] as ProductCategoryAllBean
                holder.itemView.setOnClickListener(ProductCategoryClickListener(this, clickBean))
            }
            else -> {
                val item = items!![position]
                if (item is ProductCategoryChildBean.TIPBean) {
                    val categoryBean = item
                    ImageLoader.loadImageOrUrl(context, categoryBean.ICON, holder.itemView.findViewById(R.id.iv_category_img))
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tv_category_name)
                    tvName.text = categoryBean.TIP_NAME
                    // The listener is replaced on every bind, so a recycled view always reports
                    // the item now at this position.
                    holder.itemView.setOnClickListener(ProductCategoryTipClickListener(this, item))
                } else if (item is StoreIndexBrandBean) {
                    val brandBean = item
                    ImageLoader.loadImageOrUrl(context, brandBean.LOGO, holder.itemView.findViewById(R.id.iv_category_img))
                    val tvName = holder.itemView.findViewById<TextView>(R.id.tv_category_name)
                    tvName.text = brandBean.BRAND_NAME
                    holder.itemView.setOnClickListener(ProductCategoryBrandClickListener(this, item))
                }
            }
        }
    }

    /**
     * The holder caches no child views, so every lookup goes through findViewById at bind time.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
