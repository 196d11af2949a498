/*
 * Shows images read from app asset files whose paths are the strings in tags. Clicks go to
 * onTagsClick through TagClickListener, and no selected position is kept.
 */
package com.garlaren.taxiu.adapter.av

import android.content.Context
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.garlaren.taxiu.R

class TagsAdapter(
    private val context: Context,
    private val tags: List<String>?,
    val onTagsClick: (Int, String) -> Unit
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {


    override fun getItemCount(): Int = tags?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags!![position]
        // The tag string is used as the asset path. The file is opened and decoded again on every
        // bind, and open throws IOException if no such asset exists.
        val bitmap = context.assets.open(tag).use { BitmapFactory.decodeStream(it) }
        holder.itemView.findViewById<ImageView>(R.id.tags_recycler_img).setImageBitmap(bitmap)
        holder.itemView.setOnClickListener(TagClickListener(this, position, tag))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_tags,
                            parent, false)
            )



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
