/*
 * Builds an index-grouped list of PetInfoBean entries on the indexablerv library's adapter. Title
 * rows show an index string, and content rows show a pet's image and NAME. Tapping a content row
 * passes its bean to itemClick. Items and titles reach the bind methods as arguments instead of
 * through a list held here.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.PetInfoBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RoundImageView

class PetKindAdapter(private val context: Context, val itemClick: (PetInfoBean) -> Unit) : me.yokeyword.indexablerv.IndexableAdapter<PetInfoBean>() {

    override fun onCreateTitleViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_index_title, group, false)
        // Title and content rows share one ViewHolder class and differ only in layout, so each
        // bind method must only look up views that exist in its own layout.
        return ViewHolder(view)
    }

    override fun onCreateContentViewHolder(group: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pet_kind, group, false)
        return ViewHolder(view)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        holder.itemView.findViewById<TextView>(R.id.tv_index).text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, info: PetInfoBean) {
        ImageLoader.loadImageOrUrl(context, info.LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_pet))
        holder.itemView.findViewById<TextView>(R.id.tv_pet_name).text = info.NAME
        // Set again on every bind so a reused row reports the pet now shown in it.
        holder.itemView.setOnClickListener { itemClick(info) }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
