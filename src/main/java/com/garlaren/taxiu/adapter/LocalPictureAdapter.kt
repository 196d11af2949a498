/*
 * The picture grid of PhotoSelectActivity. A null first item is the camera cell, which asks the
 * OnTakePhotoListener for the camera; every other cell toggles its picture in the selection (up to
 * maxSize pictures, keyed by path) and reports the selection's size to the
 * OnItemSelectChangeListener.
 */
package com.garlaren.taxiu.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.LocalPictureBean
import com.garlaren.taxiu.image.ImageLoader

class LocalPictureAdapter(private val activity: Activity, private val pictures: List<LocalPictureBean?>, private val maxSize: Int) :
        RecyclerView.Adapter<LocalPictureAdapter.ViewHolder>() {

    interface OnItemSelectChangeListener {
        fun onSelectionChanged(selectSize: Int)
    }

    interface OnTakePhotoListener {
        fun requestCameraPermission()
    }

    /**
     * Keyed by path, so the same picture cannot be selected twice. The LinkedHashMap keeps the
     * order of the taps, and callers read the selection from here.
     */
    val selectedPictures = LinkedHashMap<String, LocalPictureBean>()
    private var onItemSelectChangeListener: OnItemSelectChangeListener? = null
    private var onTakePhotoListener: OnTakePhotoListener? = null

    fun setOnItemSelectChangeListener(listener: OnItemSelectChangeListener) {
        onItemSelectChangeListener = listener
    }

    fun setOnTakePhotoListener(listener: OnTakePhotoListener) {
        onTakePhotoListener = listener
    }

    override fun getItemCount() = pictures.size

    /**
     * A null entry is the camera cell (type 0); every other entry is a picture (type 1).
     */
    override fun getItemViewType(position: Int) = if (pictures[position] == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(activity)
            .inflate(if (viewType == 0) R.layout.item_take_photo else R.layout.item_local_picture, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picture = pictures[position]
        if (picture == null) {
            // The camera cell only gets its click. The return skips the picture binding below.
            holder.itemView.setOnClickListener { onTakePhotoListener?.requestCameraPermission() }
            return
        }
        ImageLoader.loadImageDirect(activity, picture.path, holder.itemView.findViewById<ImageView>(R.id.iv_picture))
        // The check state is set again on every bind, because a recycled cell may have shown a
        // selected picture before.
        holder.itemView.findViewById<CheckBox>(R.id.cb_select).isChecked = selectedPictures.containsKey(picture.path)
        holder.itemView.setOnClickListener {
            if (selectedPictures.containsKey(picture.path)) {
                selectedPictures.remove(picture.path)
            } else if (selectedPictures.size < maxSize) {
                selectedPictures[picture.path] = picture
            }
            // This rebinds the cell so that its checkbox follows the change.
            notifyItemChanged(holder.adapterPosition)
            onItemSelectChangeListener?.onSelectionChanged(selectedPictures.size)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
