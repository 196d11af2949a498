/*
 * Self-rescheduling loop. While the music player is playing it passes the player's position in
 * milliseconds to the renderer's a(), then reposts itself after getProgressIntervalMs. The loop
 * runs on when nothing plays and stops only if the handler is null.
 */
package com.garlaren.taxiu.ui.activity.av

class ProgressUpdater(private val activity: AvShootActivity) : Runnable {

    override fun run() {
        if (AvShootActivity.getMusicPlayer(activity) != null && AvShootActivity.getMusicPlayer(activity)!!.isPlaying) {
            AvShootActivity.getFilterRenderer(activity)?.a(AvShootActivity.getMusicPlayer(activity)!!.currentPosition.toLong())
        }
        AvShootActivity.getMainHandler(activity)?.postDelayed(this, AvShootActivity.getProgressIntervalMs(activity))
    }
}
