/*
 * Shows recommended store videos as thumbnail cells with a viewer count and a duration, and
 * reports taps through the itemClick lambda. The adapter only reads the list it is given, and a
 * null list gives no cells.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreVideoBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.widget.RoundImageView

class StoreIndexRecommendVideoAdapter(private val context: Context, private val list: List<StoreVideoBean>?,
                                      val itemClick: (StoreVideoBean) -> Unit) : RecyclerView.Adapter<StoreIndexRecommendVideoAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list!![position].apply {
            ImageLoader.loadImageOrUrl(context, LOGO, holder.itemView.findViewById<RoundImageView>(R.id.iv_recommend_video))
            holder.itemView.findViewById<TextView>(R.id.tv_viewers_num).run {
                // toString turns the viewer count into text, because TextView.text takes a
                // CharSequence and a number cannot be assigned to it directly.
                text = BROWSE.toString()
            }
            holder.itemView.findViewById<TextView>(R.id.tv_video_time).run {
                text = TIME_LENGTH
            }
            // This is replaced on every bind, so a recycled holder forwards the StoreVideoBean it
            // currently shows.
            holder.itemView.setOnClickListener { itemClick.invoke(this) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is
        // passed only so that the layout params of the cell are resolved.
        val view = LayoutInflater.from(context).inflate(R.layout.item_recommend_video, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
