/*
 * Shows AvMusicInfo entries in a RecyclerView with NAME, AUTHOR and MUSIC_TIME as given. When
 * hosted by AvMusicActivity, a row counts as selected if the activity's mediaPath equals info.path
 * and its playIndex equals the entry's MUSIC_ID. A selected row gets an activated play icon and a
 * visible "use this music" button. The button click goes to AvMusicClickListener and the row click
 * goes to AvMusicPlayClickListener.
 */
package com.garlaren.taxiu.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlaren.taxiu.R
import com.garlaren.taxiu.bean.av.AvMusicInfo
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity

class AvMusicAdapter(context: Context,
                     infos: List<AvMusicInfo>?,
                     itemClick: (Int, AvMusicInfo) -> Unit)
    : RecyclerView.Adapter<AvMusicAdapter.ViewHolder>() {
    val context = context
    private val infos = infos
    val itemClick = itemClick
    /**
     * A null list shows as zero rows.
     */
    override fun getItemCount() = infos?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_av_music, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here because a null list binds no positions.
        val info = infos!![position]

        holder.itemView.findViewById<TextView>(R.id.tv_music_name).text = info.NAME
        holder.itemView.findViewById<TextView>(R.id.tv_music_singer).text = info.AUTHOR + "   " + info.MUSIC_TIME

        val status = if (context is AvMusicActivity) {
            val activity = context
            // Matching the path alone is not enough; for example, MUSIC_ID 7 with playIndex 5
            // leaves the row unselected.
            activity.mediaPath == info.path && activity.playIndex == info.MUSIC_ID
        } else false

        holder.itemView.findViewById<ImageView>(R.id.iv_play_status).isActivated = status
        holder.itemView.findViewById<TextView>(R.id.tv_use_this_music).visibility = if (status) View.VISIBLE else View.GONE

        // Listeners are rebuilt on each bind so a recycled view never keeps an earlier entry.
        holder.itemView.findViewById<TextView>(R.id.tv_use_this_music).setOnClickListener(AvMusicClickListener(this,info))
        holder.itemView.setOnClickListener(AvMusicPlayClickListener(this,info))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
