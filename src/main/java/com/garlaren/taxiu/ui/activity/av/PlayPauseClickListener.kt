/*
 * Toggles playback on click: the preview is released first, then a Playing status pauses and any
 * other status goes to togglePlayback.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View

/**
 * 点击切换播放/暂停
 */
internal class PlayPauseClickListener(private val activity: AvEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.releasePreview()
        if (activity.editorStatus == AvEditActivity.PLShortVideoEditorStatus.Playing) {
            activity.pausePlayback()
        } else {
            // Reached for every status other than Playing, not only a paused one.
            activity.togglePlayback()
        }
    }
}
