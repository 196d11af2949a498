/*
 * Displays a list of picture strings as round images in a RecyclerView, loading each one into the
 * inflated item layout through ImageLoader.loadImageOrUrl. A click listener is attached to a row
 * only when itemClick was supplied, and that listener receives this adapter and the row position.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlaren.taxiu.R
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RoundImageView

class ReturnPictureAdapter (private val context: Context,
                            val pictures: List<String>?,
                            val itemClick: ((List<String>, Int) -> Unit)?)
    : RecyclerView.Adapter<ReturnPictureAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
    // A null list reports zero rows, so onBindViewHolder is never called and its !! never runs
    // against null.
    return pictures?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_return_picture_img, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pictures = this.pictures!![position]
        ImageLoader.loadImageOrUrl(context,pictures,holder.itemView.findViewById<RoundImageView>(R.id.iv_topic_comment_image))
        if (itemClick != null) {
            holder.itemView.setOnClickListener (ReturnPictureClickListener(this,position))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
