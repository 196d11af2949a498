/*
 * RecyclerView adapter for store menu categories, using the same row layout as MenuActionAdapter.
 * Each row loads the bean's LOGO and shows its title. MenuCategoryClickListener forwards the bound
 * bean to the required itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.MenuCategoryBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_store_menu_category.view.*

class MenuCategoryAdapter(private val context: Context,
                          private val categories: List<MenuCategoryBean>?,
                          val itemClick:(bean: MenuCategoryBean) -> Unit)
    : RecyclerView.Adapter<MenuCategoryAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null category list shows nothing instead of throwing.
        return categories?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val bean = categories!![index]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_category_img)
        holder.itemView.tv_category_name.text = bean.title
        // A new listener is set on every bind, so a reused row always reports the category it
        // currently shows.
        holder.itemView.setOnClickListener(MenuCategoryClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_store_menu_category, parent, false)
        return ViewHolder(holderView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
