/*
 * RecyclerView adapter for store menu action entries. Each row loads the bean's LOGO through
 * ImageLoader and shows its NAME in the shared item_store_menu_category layout. Taps go through
 * MenuActionClickListener, which holds the bound bean for the required itemClick callback.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreIndexActionBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_store_menu_category.view.*

class MenuActionAdapter(private val context: Context,
                        private val actions: List<StoreIndexActionBean>?,
                        internal val itemClick:(bean: StoreIndexActionBean) -> Unit)
    : RecyclerView.Adapter<MenuActionAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null action list is treated as empty, so no row is bound.
        return actions?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val bean = actions!![index]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_category_img)
        holder.itemView.tv_category_name.text = bean.NAME
        // The listener is rebuilt on each bind with the current bean, so recycled rows never
        // report a stale action.
        holder.itemView.setOnClickListener(MenuActionClickListener(this, bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ViewHolder {
        val holderView = LayoutInflater.from(context).inflate(R.layout.item_store_menu_category, parent, false)
        return ViewHolder(holderView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
