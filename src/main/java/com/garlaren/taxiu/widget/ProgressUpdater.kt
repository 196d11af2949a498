/*
 * Runnable that copies the video's position and duration into progress_bar and reposts itself on
 * the controller, so once posted it keeps running. It falls back to 0 and 100 when videoView is
 * null.
 */
package com.garlaren.taxiu.widget

import android.widget.ProgressBar
import android.widget.VideoView
import com.garlaren.taxiu.R

class ProgressUpdater(val mediaController: MediaController):java.lang.Runnable {
    override fun run() {
        val pos = mediaController.videoView?.currentPosition ?: 0
        val duration = mediaController.videoView?.duration ?: 100
        mediaController.findViewById<ProgressBar>(R.id.progress_bar).max = duration
        mediaController.findViewById<ProgressBar>(R.id.progress_bar).progress = pos
        // The delay lands the next tick on the next whole second of playback; for example, a
        // position of 2300 ms gives a 700 ms wait.
        mediaController.postDelayed(this, (1000-pos%1000).toLong())//更新
    }

}
