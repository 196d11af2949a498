/*
 * Toggles the controller's video between playing and paused on each touch event, then refreshes
 * its play icon; does nothing while no video view is attached.
 */
package com.garlaren.taxiu.widget

import android.view.MotionEvent
import android.view.View

//播放暂停
internal class VideoPlayToggleListener(
    private val controller: MediaController
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        controller.videoView?.let {
            if (it.isPlaying) {
                it.pause()
            } else {
                it.start()
            }
            controller.refreshPlayIcon()
        }
        // Returning false leaves the touch unconsumed, so other handlers on the view still receive
        // it.
        return false
    }
}
