/*
 * Holds the frame thumbnails of a video trimming timeline. Bitmaps are appended one at a time as
 * they are produced, and each is shown in a cell whose width is fixed once, when its ViewHolder is
 * created.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlaren.taxiu.R
import com.garlaren.taxiu.utils.video.VideoUtils

class VideoTrimmerAdapter constructor(private val mContext: Context,
                                      private val list: ArrayList<Bitmap>) : RecyclerView.Adapter<VideoTrimmerAdapter.ViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_thumb_item_layout, parent, false))
    }


    /**
     * Each append calls notifyDataSetChanged, which rebinds every visible cell.
     */
    fun addBitmap(bitmap: Bitmap) {
        list.add(bitmap)
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = list[position]
        (holder.itemView.findViewById<View>(R.id.thumb) as ImageView).setImageBitmap(bitmap)
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The width is set once per ViewHolder rather than on each bind, since it does not depend
         * on position.
         */
        init {
            val itemImageView = itemView.findViewById<View>(R.id.thumb) as ImageView

            // Each thumbnail takes an equal share of the timeline width
            val flParams = itemImageView.layoutParams as LinearLayout.LayoutParams
            // This is integer division, so any remainder is dropped: a 1005 px timeline with 10
            // thumbs still gives 100 px per cell.
            flParams.width = VideoUtils.timelineWidth / VideoUtils.getTrimThumbCount()
            itemImageView.layoutParams = flParams
        }
    }

}
