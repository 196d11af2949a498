/*
 * Connects the picture callbacks of one EvaluateAdapter row to that row. A deletion reports the
 * row's position (captured at construction) to the EvaluateAdapter, then tells the row's
 * PictureRecyclerView adapter to refresh. A selection forwards the picture index straight to that
 * inner adapter.
 */
package com.garlaren.taxiu.adapter

import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.PictureRecyclerView

class PictureActionListener internal constructor(private val adapter: EvaluateAdapter,private val position: Int,private val holder: EvaluateAdapter.ViewHolder) : PictureAdapter.OnPictureActionListener {
    override fun onPictureDeleted(position: Int) {
        // this.position is the row index; the position parameter, which is the picture index, is
        // not used here.
        adapter.onPictureDeleted(this.position)
        // The refresh runs after the outer adapter has updated its data, so the picture list
        // redraws from the changed state.
        holder.itemView.findViewById<PictureRecyclerView>(R.id.picture_recycler_view).adapter.refreshPictures()
    }

    override fun onPictureSelected(position: Int) {
        holder.itemView.findViewById<PictureRecyclerView>(R.id.picture_recycler_view).adapter.selectPicture(position)
    }
}
