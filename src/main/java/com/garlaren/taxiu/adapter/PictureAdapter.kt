/*
 * A grid of chosen pictures with a delete mark on each, followed by an "add" cell while fewer than
 * maxImageCount are chosen. Deleting drops the picture and tells the OnPictureActionListener; the
 * add cell asks it for more pictures. Subclasses give the cell layout (iv_picture,
 * iv_picture_delete).
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.PictureBean
import com.garlaren.taxiu.image.ImageLoader

abstract class PictureAdapter(private val context: Context, private val pictures: List<PictureBean>, private val maxImageCount: Int)
    : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {

    interface OnPictureActionListener {
        fun onPictureDeleted(position: Int)
        fun onPictureSelected(position: Int)
    }

    var onPictureActionListener: OnPictureActionListener? = null

    override fun getItemCount(): Int = pictures.size + if (pictures.size < maxImageCount) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_picture)
        val delete = holder.itemView.findViewById<View>(R.id.iv_picture_delete)
        if (position < pictures.size) {
            ImageLoader.loadImageOrUrl(context, pictures[position].path, image)
            delete.visibility = View.VISIBLE
            delete.setOnClickListener {
                val deletedPosition = holder.adapterPosition
                (pictures as? MutableList<PictureBean>)?.removeAt(deletedPosition)
                notifyDataSetChanged()
                onPictureActionListener?.onPictureDeleted(deletedPosition)
            }
            image.setOnClickListener(null)
        } else {
            image.setImageResource(R.mipmap.add_image_group)
            delete.visibility = View.GONE
            image.setOnClickListener { onPictureActionListener?.onPictureSelected(holder.adapterPosition) }
        }
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
