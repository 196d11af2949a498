/*
 * Binds story entries into a card list, showing an image, a title and a description for each
 * TaxiuStoryBean. A tapped card's bean is reported to the caller through itemClick, and a null
 * list counts as zero items.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.TaxiuStoryBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RoundImageView

class TaxiuStoryAdapter(val context: Context, private val items: List<TaxiuStoryBean>?,val itemClick:((bean: TaxiuStoryBean) -> Unit)) : RecyclerView.Adapter<TaxiuStoryAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_taxiu_story, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The assertion holds because getItemCount reports 0 for a null list, so no bind happens
        // then.
        val bean = items!![position]
        val LOGO = bean.LOGO
        ImageLoader.loadImageOrUrl(context,LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_story_img))
        holder.itemView.findViewById<TextView>(R.id.tv_story_title).text = bean.TITLE
        holder.itemView.findViewById<TextView>(R.id.tv_story_content).text = bean.DESC_INFO

        // Setting the listener on each bind replaces the one left on a recycled view, so a tap
        // always delivers the bean currently displayed.
        holder.itemView.setOnClickListener {
            itemClick(bean)
        }

    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
