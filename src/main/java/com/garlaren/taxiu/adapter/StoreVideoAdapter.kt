/*
 * Binds a nullable list of store video beans into RecyclerView rows that show an image, title,
 * view count and duration. Each bind attaches a click listener that holds the adapter and the
 * row's bean. The itemClick callback is internal so that listener can call it.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.StoreVideoBean
import com.garlaren.taxiu.image.ImageLoader
import kotlinx.android.synthetic.main.item_list_store_video.view.*

class StoreVideoAdapter(private val context: Context, private val beans: List<StoreVideoBean>?,
                        internal val itemClick: (StoreVideoBean) -> Unit)
    : RecyclerView.Adapter<StoreVideoAdapter.ViewHolder>(){
    // A null list counts as zero rows, so RecyclerView never binds and the non-null assertion in
    // onBindViewHolder only runs with a list present.
    override fun getItemCount(): Int = beans?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = beans!![position]
        ImageLoader.loadImageOrUrl(context, bean.LOGO, holder.itemView.iv_image)
        holder.itemView.tv_taxiu_name.text = bean.TITLE
        // The Int is converted with toString because an Int passed to setText is read as a string
        // resource id.
        holder.itemView.tv_video_viewers.text = bean.BROWSE.toString()
        holder.itemView.tv_video_time.text = bean.TIME_LENGTH
        holder.itemView.setOnClickListener(StoreVideoClickListener(this,bean))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        // Passing false lets the parent supply layout params while RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_list_store_video,
                parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
