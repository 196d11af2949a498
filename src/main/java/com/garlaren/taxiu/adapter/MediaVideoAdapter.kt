/*
 * RecyclerView adapter that shows video cover images in rows, where each row loads the bean's
 * cover through ImageLoader. When an itemClick callback is present, MediaVideoClickListener
 * forwards the bean and its index.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.VideoShowBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_video.view.*

class MediaVideoAdapter(private val context: Context,
                        private val videos: List<VideoShowBean>?,
                        val itemClick: ((bean: VideoShowBean, index: Int) -> Unit)?)
    : RecyclerView.Adapter<MediaVideoAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, which keeps the non-null assertion in onBindViewHolder
        // from being reached.
        return videos?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val bean = videos!![index]
        val path = bean.videoCover
        ImageLoader.loadImageOrUrl(context, path, holder.itemView.iv_image)
        // A fresh listener is attached on every bind, so a recycled row always reports its current
        // bean and index.
        if (itemClick != null) {
            holder.itemView.setOnClickListener (MediaVideoClickListener(this, bean, index))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ViewHolder {
        val holderView = LayoutInflater.from(context)
                .inflate(R.layout.item_video, parent, false)
        return ViewHolder(holderView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
