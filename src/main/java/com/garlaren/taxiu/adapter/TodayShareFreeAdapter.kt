/*
 * Shows the share-for-free screen as one list that mixes a banner row with product rows, told
 * apart by the runtime type of each entry. getItemViewType picks both the layout in
 * onCreateViewHolder and the branch in onBindViewHolder, so both must treat 0 as the banner.
 * Product rows get two listeners: one on the claim button and one on the whole row.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.BannerBean
import com.garlaren.taxiu.bean.ProductBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.PageIndicator
import kotlinx.android.synthetic.main.item_product_free.view.*
import kotlinx.android.synthetic.main.item_today_share_free.view.*

class TodayShareFreeAdapter(private val context: Context, private val items: List<Any>?, val itemClick: (Int, ProductBean) -> Unit) : RecyclerView.Adapter<TodayShareFreeAdapter.ViewHolder>() {
    // Product rows use view type 1, the banner row view type 0
    override fun getItemViewType(position: Int): Int = if (items!![position] is ProductBean) 1 else 0
    override fun getItemCount(): Int = if (items == null) 0 else items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any non-zero type is bound as a product; e.g. position 0 holding a banner list gets type
        // 0 and falls to the else branch.
        if (getItemViewType(position) != 0) {
            val item = items!![position] as ProductBean
            ImageLoader.loadImageOrUrl(context, item.LOGO, holder.itemView.iv_product_img)
            holder.itemView.tv_product_name.text = item.PROCUCT_NAME
            holder.itemView.tv_product_lable.text = "需" + item.HAND_PEOPLE + "人助力"
            holder.itemView.tv_free_get_num.text = item.BUYNUM.toString()
            holder.itemView.tv_free_get.setOnClickListener(TodayShareFreeClickListener(this, item))
            holder.itemView.setOnClickListener(TodayShareFreeDefaultClickListener(this, item))
        } else {
            // Every entry that is not a ProductBean is cast here to a banner list; the cast is
            // unchecked, so element types are only checked when the banners are read.
            val data = items!![position] as List<BannerBean>
            holder.itemView.store_banner.adapter = BannerPagerAdapter(context, data)
            val indicator = PageIndicator.create()
            indicator.setDotResources(R.mipmap.boutique_selected, R.mipmap.boutique_unselected)
            indicator.setup(context, data.size, holder.itemView.store_banner, holder.itemView.store_banner_indicator, null)
            // Skips restarting auto-scroll when the banner row is bound again while it is already
            // scrolling.
            if (!holder.itemView.store_banner.isAutoScrolling())
                holder.itemView.store_banner.startAutoScroll()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        if (viewType != 0) {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_free, parent, false))
        } else {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_today_share_free, parent, false))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
