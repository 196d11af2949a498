/*
 * Pushes video playback progress from TaxiuVideoPlayer into the progress bar of one
 * TaxiuVideoDetailAdapter row. The player calls onProgressChanged, and each call looks the bar up
 * again in the holder's itemView.
 */
package com.garlaren.taxiu.adapter

import android.widget.ProgressBar
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.videoplayer.TaxiuVideoPlayer

/**
 * Progress listener for a video detail view holder.
 * Updates the holder's progress bar when the player reports new progress
 * (only non-zero values).
 */
class VideoProgressListener(
    private val holder: TaxiuVideoDetailAdapter.ViewHolder
) : TaxiuVideoPlayer.ProgressChangeListener {

    override fun onProgressChanged(progress: Int, current: Long, total: Long) {
        // A zero report leaves the bar at its last value, so reports of 57 and then 0 keep 57 on
        // screen.
        if (progress != 0) {
            (holder.itemView.findViewById(R.id.progress) as ProgressBar).progress = progress
        }
    }
}
