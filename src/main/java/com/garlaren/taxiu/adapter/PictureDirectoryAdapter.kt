/*
 * The picture folders of PhotoSelectActivity's bottom sheet: each row shows the folder's first
 * picture and its name, and a tap reports the row's position to the OnItemClickListener.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LocalDirectoryBean
import com.garlaren.taxiu.image.ImageLoader
import com.garlaren.taxiu.utils.BaseAdapter

/**
 * onItemClickListener comes from BaseAdapter.
 */
class PictureDirectoryAdapter(private val activity: Activity, private val directories: List<LocalDirectoryBean>) :
        BaseAdapter<PictureDirectoryAdapter.ViewHolder>() {

    override fun getItemCount() = directories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_picture_directory, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val directory = directories[position]
        // The folder's first picture serves as its cover.
        ImageLoader.loadImageDirect(activity, directory.firstPicturePath, holder.itemView.findViewById<ImageView>(R.id.iv_cover))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = directory.showName
        // The position is read at tap time, so it matches the row that is shown now. If no
        // listener is set, the tap does nothing.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(holder.adapterPosition) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
