/*
 * Fills item_index_taxiu_story_sub rows from a nullable list of TaxiuStoryBean: the LOGO image
 * goes into a RoundImageView, the title and description go into two TextViews, and a per-row
 * TaxiuStoryClickListener is attached. A null list gives zero rows.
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

/**
 * 首页的Taxiu故事的列表
 */
class IndexTaxiuStoryAdapter(private val context: Context, private val stories: List<TaxiuStoryBean>?, val itemClick: (TaxiuStoryBean) -> Unit) : RecyclerView.Adapter<IndexTaxiuStoryAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        // Returning 0 for a null list means onBindViewHolder, with its stories!!, is only called
        // when the list exists.
        return stories?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val story = stories!![i]
        val logo = story.LOGO
        // The LOGO value goes through ImageLoader.loadImageOrUrl into the row's RoundImageView.
        ImageLoader.loadImageOrUrl(
                context,
                logo,
                holder.itemView.findViewById<RoundImageView>(R.id.iv_story_img)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_story_title).text = story.TITLE
        holder.itemView.findViewById<TextView>(R.id.tv_story_content).text = story.DESC_INFO
        // Each bind builds a new listener that holds this adapter and the story at this position.
        holder.itemView.setOnClickListener(TaxiuStoryClickListener(this,story))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_index_taxiu_story_sub, parent, false)
        return ViewHolder(inflate)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
