/*
 * Lists store category tiles, each with an image and a type name, and passes the tapped category
 * to the itemClick lambda that the caller supplies. Cells are inflated from
 * item_store_menu_category and filled again on each bind.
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
import com.garlaren.taxiu.bean.StoreIndexCategoryBean
import com.garlaren.taxiu.image.ImageLoader

class StoreIndexCategoryAdapter(private val context: Context, private val list: List<StoreIndexCategoryBean>?,
                                val itemClick: (StoreIndexCategoryBean) -> Unit) : RecyclerView.Adapter<StoreIndexCategoryAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // Returns zero for a null list, which stops RecyclerView from calling onBindViewHolder,
        // where the list is dereferenced with !!.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list!![position].apply {
            ImageLoader.loadImageOrUrl(context, LOGO, holder.itemView.findViewById<ImageView>(R.id.iv_category_img))
            holder.itemView.findViewById<TextView>(R.id.tv_category_name).run {
                text = TYPE_NAME
            }
            // Inside apply, this is the bound StoreIndexCategoryBean, so the callback receives the
            // data item and not the view.
            holder.itemView.setOnClickListener { itemClick.invoke(this) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_menu_category, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
