/*
 * Lists local videos in a RecyclerView, showing a thumbnail loaded from each video path and a
 * formatted duration. Each row's tap goes through a VideoClickListener that holds the row's
 * position and VideoInfo. A null list is shown as empty.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.VideoInfo
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.video.VideoUtils
import com.garlaren.taxiu.widget.RoundImageView

class VideoAdapter constructor(private val mContext: Context,
                                        private val list: List<VideoInfo>?,
                                        val itemClick: (Int, VideoInfo) -> Unit) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {
    override fun getItemCount(): Int = if (list == null) 0 else list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here: with a null list getItemCount returns 0, so no bind happens.
        val videoInfo = list!![position]
        ImageLoader.loadImageDirect(mContext, VideoUtils.toPlayableUrl(videoInfo.videoPath), holder.itemView.findViewById<View>(R.id.iv_image) as RoundImageView)
        (holder.itemView.findViewById<View>(R.id.tv_duration) as TextView).text = VideoUtils.formatDuration(videoInfo.duration / 1000)
        // A new listener is set on every bind, so a recycled row reports its current position and
        // item.
        holder.itemView.setOnClickListener(VideoClickListener(this, position, videoInfo))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_local_video, parent, false))
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)


}
