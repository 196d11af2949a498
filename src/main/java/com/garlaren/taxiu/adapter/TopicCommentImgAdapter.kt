/*
 * Shows a list of drawable resource IDs as images and reports the tapped image's resource ID to
 * clickListener. The images list starts null, so the adapter has zero rows until it is assigned.
 * The context must be assigned before any view holder is created.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import kotlinx.android.synthetic.main.item_topic_comment_img.view.*

//话题评论图片适配器
class TopicCommentImgAdapter : RecyclerView.Adapter<TopicCommentImgAdapter.ViewHolder>() {

    // Each entry is a drawable resource ID rather than a URL.
    private var images: List<Int>? = null

    // The callback receives the image's resource ID, not its position.
    lateinit var clickListener: (Int) -> Unit

    // Used to inflate rows; reading it before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return images?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images!![position]
        holder.itemView.iv_topic_comment_image.setImageResource(image)

        holder.itemView.setOnClickListener { clickListener.invoke(image) }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_comment_img, parent, false))
    }


}
