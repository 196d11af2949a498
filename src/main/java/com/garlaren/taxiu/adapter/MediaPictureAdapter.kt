/*
 * RecyclerView adapter that shows a list of picture paths or URLs as image rows through
 * ImageLoader. Rows become clickable only when an itemClick callback was supplied, and
 * MediaPictureClickListener carries the row index back to it.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_topic_comment_img.view.*

class MediaPictureAdapter(private val context: Context,
                          val pictures: List<String>?,
                          val itemClick: ((pictures: List<String>, index: Int) -> Unit)?)
    : RecyclerView.Adapter<MediaPictureAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list shows as an empty grid, so onBindViewHolder is never called and its non-null
        // assertion cannot fail.
        return pictures?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val path = pictures!![index]
        ImageLoader.loadImageOrUrl(context, path, holder.itemView.iv_topic_comment_image)
        // itemClick is fixed per adapter, so recycled rows never keep a listener from a different
        // setting.
        if (itemClick != null) {
            holder.itemView.setOnClickListener(MediaPictureClickListener(this, index))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ViewHolder {
        val holderView = LayoutInflater.from(context)
                .inflate(R.layout.item_topic_comment_img, parent, false)
        return ViewHolder(holderView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
