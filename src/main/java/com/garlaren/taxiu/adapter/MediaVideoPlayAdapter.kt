/*
 * RecyclerView adapter whose rows each hold a video player. Binding loads the bean's cover into
 * the player's thumbnail and sets up playback from the bean's videoUrl.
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
import kotlinx.android.synthetic.main.item_video_play.view.*

class MediaVideoPlayAdapter(private val context: Context,
                            // A null list gives zero rows, so binding is never attempted.
                            private val videos: List<VideoShowBean>?)
    : RecyclerView.Adapter<MediaVideoPlayAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return videos?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val bean = videos!![index]
        val path = bean.videoCover
        ImageLoader.loadImageOrUrl(context, path, holder.itemView.video_player.thumbImageView)
        // The source is built by plain string concatenation with a fixed host prefix, so videoUrl
        // must be a path relative to that host.
        holder.itemView.video_player.setUp("https://media-host.example" + bean.videoUrl, "", 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): ViewHolder {
        val holderView = LayoutInflater.from(context)
                .inflate(R.layout.item_video_play, parent, false)
        return ViewHolder(holderView)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
