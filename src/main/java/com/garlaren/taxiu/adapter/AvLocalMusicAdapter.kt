/*
 * Shows songs from the device in a RecyclerView with name, singer and formatted duration. When
 * hosted by AvMusicActivity, a row counts as selected if the activity's mediaPath equals the song
 * path and its playIndex is -1. A selected row gets an activated play icon and a visible "use this
 * music" button. The button click goes to AvLocalMusicClickListener and the row click goes to
 * LocalMusicClickListener; both get this adapter and the song.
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
import com.garlaren.taxiu.bean.av.Song
import com.garlaren.taxiu.ui.activity.av.AvMusicActivity
import com.garlaren.taxiu.utils.SongScanner

class AvLocalMusicAdapter(context: Context,
                          songs: List<Song>?,
                          itemClick: (Int, Song) -> Unit)
    : RecyclerView.Adapter<AvLocalMusicAdapter.ViewHolder>() {

    val context = context
    private val songs = songs
    /**
     * Kept for the click listeners; this class never invokes it itself.
     */
    val itemClick = itemClick
    /**
     * A null song list shows as zero rows.
     */
    override fun getItemCount() = songs?.size ?: 0


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_av_music, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! cannot fail here because a null list reports zero rows, so no position is ever
        // bound.
        val song = songs!![position]
        holder.itemView.findViewById<TextView>(R.id.tv_music_name).text = song.name
        holder.itemView.findViewById<TextView>(R.id.tv_music_singer).text = song.singer + "   " + SongScanner.formatDuration(song.duration)

        val status = if (context is AvMusicActivity) {
            val activity = context
            // Both conditions must hold: a matching path with playIndex 3 still leaves the row
            // unselected.
            activity.mediaPath == song.path && activity.playIndex == -1
        } else false

        holder.itemView.findViewById<ImageView>(R.id.iv_play_status).isActivated = status
        holder.itemView.findViewById<TextView>(R.id.tv_use_this_music).visibility = if (status) View.VISIBLE else View.GONE

        // Listeners are recreated on every bind so they always carry the song now shown at this
        // position.
        holder.itemView.findViewById<TextView>(R.id.tv_use_this_music).setOnClickListener(AvLocalMusicClickListener(this,song))
        holder.itemView.setOnClickListener(LocalMusicClickListener(this,song))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
