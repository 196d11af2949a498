/*
 * Feeds IndexableAdapter with index title rows and brand rows, and lets the user pick one brand as
 * a screen filter. The pick is stored as a ProductExpertScreenBean.ScreenInfo whose MODULE_ID is
 * the brand id, so callers can read screenInfo as a ready filter entry. Every change redraws the
 * whole list with notifyDataSetChanged.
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
import com.garlaren.taxiu.bean.ProductBrandBean
import com.garlaren.taxiu.bean.ProductExpertScreenBean
import me.yokeyword.indexablerv.IndexableAdapter

class ProductScreenSortBrandAdapter(private val context: Context) : IndexableAdapter<ProductBrandBean>() {

    /**
     * The chosen brand filter, or null when none is picked. Only clicks and clearScreenInfo change
     * it.
     */
    var screenInfo: ProductExpertScreenBean.ScreenInfo? = null

    fun clearScreenInfo() {
        screenInfo = null
        notifyDataSetChanged()
    }

    /**
     * Title rows and brand rows share the same plain ViewHolder and differ only in the layout they
     * inflate.
     */
    override fun onCreateTitleViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_screen_brand_index_title, group, false)
        return ViewHolder(itemView)
    }

    override fun onCreateContentViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_product_screen_brand, group, false)
        return ViewHolder(itemView)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_index).text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, item: ProductBrandBean) {
        holder.itemView.findViewById<TextView>(R.id.tv_brand_name).text = item.BRAND_NAME
        // A row is checked when the stored MODULE_ID equals its BRAND_ID, so the check follows the
        // brand and not its position in the list.
        holder.itemView.findViewById<ImageView>(R.id.iv_brand_check).visibility =
                if (null != screenInfo && screenInfo!!.MODULE_ID == item.BRAND_ID) View.VISIBLE else View.INVISIBLE
        holder.itemView.setOnClickListener {
            // Any tap while a filter exists clears it, even on another brand. Moving to a
            // different brand therefore takes one tap to clear and a second to pick.
            screenInfo?.let {
                clearScreenInfo()
                return@setOnClickListener
            }
            // Builds a new filter entry from the tapped brand, tagged with MODULE "品牌" and the
            // brand's id and name.
            val screenInfo = ProductExpertScreenBean.ScreenInfo()
            screenInfo.MODULE = "品牌"
            screenInfo.MODULE_ID = item.BRAND_ID
            screenInfo.MODULE_CONTENT = item.BRAND_NAME
            this.screenInfo = screenInfo
            // The whole list is refreshed because the position of the row that was checked before
            // is not kept.
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
