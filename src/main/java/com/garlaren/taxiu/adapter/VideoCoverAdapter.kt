/*
 * Shows video frame bitmaps as selectable cover thumbnails and tracks one selected index, whose
 * cell hides its unselected_view overlay. Frames arrive one at a time through addBitmap, and the
 * first is auto-selected and reported through onCoverPicked. Taps are handled by
 * VideoCoverClickListener, which receives the adapter, position and bitmap.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.graphics.Bitmap
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.garlaren.taxiu.R

class VideoCoverAdapter constructor(private val mContext: Context,
                                    private val list: ArrayList<Bitmap>,
                                    val listener: OnCoverListener) : RecyclerView.Adapter<VideoCoverAdapter.ViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_cover, parent, false))


    /**
     * Returns null until a bitmap has been added, because selectedPosition starts at -1.
     */
    fun getSelectedBitmap(): Bitmap? = if (selectedPosition < 0) null else list[selectedPosition]


    // The first bitmap added becomes the selected cover
    fun addBitmap(bitmap: Bitmap) {
        // The list is checked before the add, so only the first bitmap sets selectedPosition to 0
        // and fires onCoverPicked; later bitmaps leave the selection unchanged.
        if (list.isEmpty()) {
            selectedPosition = 0
            listener?.onCoverPicked(bitmap)
        }
        list.add(bitmap)
        notifyDataSetChanged()

    }

    /**
     * A value of -1 means nothing is selected; any other value indexes list.
     */
    var selectedPosition = -1
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bitmap = list[position]
        // Both branches set visibility, so a recycled cell never keeps another row's selected
        // state.
        if (position == selectedPosition) {
            holder.itemView.findViewById<View>(R.id.unselected_view).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.unselected_view).visibility = View.VISIBLE
        }
        (holder.itemView.findViewById<View>(R.id.thumb) as ImageView).setImageBitmap(bitmap)
      
        holder.itemView.setOnClickListener(VideoCoverClickListener(this,position,bitmap))
    }

    inner class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Within this adapter, only onCoverPicked is called, from addBitmap for the first frame.
     */
    interface OnCoverListener {

        fun onCoverSelected(coverBitmap: Bitmap): Unit



        fun onCoverPicked(coverBitmap: Bitmap): Unit
    }

}
