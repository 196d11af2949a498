/*
 * Shows a list of ProductBean items in either a row layout or a grid layout, chosen by one flag
 * for the whole adapter. toggleLayoutType flips the flag and getItemViewType returns it for every
 * position, so onCreateViewHolder inflates item_product or item_product_grid and onBindViewHolder
 * fills the matching views. toggleLayoutType notifies nothing, so rows already bound keep their
 * old layout until the list is refreshed. Tapping a row passes its bean to itemClick.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PriceFormatter
import kotlinx.android.synthetic.main.item_product.view.*
import kotlinx.android.synthetic.main.item_product_grid.view.*

class CollectProductAdapter(private val context: Context, private val products: List<ProductBean>?, val itemClick: (ProductBean) -> Unit) : RecyclerView.Adapter<CollectProductAdapter.ViewHolder>() {
    // 0x00 means list rows and 0x01 means grid rows; it starts as list and applies to every item
    // at once.
    private var layoutType: Int = 0

    override fun getItemCount(): Int {
        // A null product list shows as empty.
        return products?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return layoutType
    }

    /**
     * 切换显示布局类型
     */
    fun toggleLayoutType(): Int {
        // Returns the new value, so 0 becomes 1 and 1 becomes 0; any other value would also fall
        // back to 0x00.
        layoutType = if (layoutType == 0) {
            0x01
        } else {
            0x00
        }
        return layoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Any view type other than 0x00 gets the grid layout.
        return when (viewType) {
            0x00 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false)
                ViewHolder(view)

            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_product_grid, parent, false)
                ViewHolder(view)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The !! holds because getItemCount returns 0 for a null list, so no position is ever
        // bound in that case.
        val bean = products!![position]

        val type = getItemViewType(position)
        when (type) {
        // list
            0x00 -> {
                holder.itemView.iv_new_product.visibility = if (bean.isNew) View.VISIBLE else View.GONE
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_product_img)
                holder.itemView.tv_product_name.text = bean.PROCUCT_NAME
                // List rows format both prices through PriceFormatter with a ￥ prefix, while grid
                // rows print CURRENT_PRICE as it is.
                holder.itemView.tv_product_price.text = "￥" + PriceFormatter.formatPrice(bean.CURRENT_PRICE)
                holder.itemView.tv_product_price_old.text = "￥" + PriceFormatter.formatPrice(bean.REFER_PRICE)
                holder.itemView.tv_product_evalute.text = "评价 ${bean.REPLY}"
                holder.itemView.tv_product_sales.text = "销量 ${bean.FORM_BUYNUM}"
                // KIND 1 hides the label; any other kind shows the text from getKindStr.
                holder.itemView.tv_product_lable.visibility = if (bean.KIND == 1) View.GONE else View.VISIBLE
                holder.itemView.tv_product_lable.text = bean.getKindStr()
            }
        // grid
            0x01 -> {
                ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_product_img_grid)
                holder.itemView.tv_product_name_grid.text = bean.PROCUCT_NAME
                holder.itemView.tv_product_price_grid.text = "${bean.CURRENT_PRICE}"
                holder.itemView.tv_product_sales_grid.text = "已售${bean.BUYNUM}件"
            }
        }

        // The listener captures this bean, so a recycled holder is pointed at its new item on
        // every bind.
        holder.itemView.setOnClickListener { itemClick.invoke(bean) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
