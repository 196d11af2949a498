/*
 * Background volume slider: each change rewrites its percent label and resends the foreground and
 * background levels together, so the editor always gets the full pair.
 */
package com.garlaren.taxiu.ui.activity.av

import android.widget.SeekBar
import android.widget.TextView
import com.garlaren.taxiu.R

/**
 * 背景音量拖动
 */
class BackgroundSeekListener internal constructor(private val activity: AvEditActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.findViewById<TextView>(R.id.tv_background_progress).text = "$progress%"
        // The order is foreground then background, matching ForegroundSeekListener; for example,
        // 50 and 100 become 0.5f and 1.0f.
        activity.shortVideoEditor.a(
            activity.findViewById<SeekBar>(R.id.seekbar_foreground).progress / 100.0f,
            activity.findViewById<SeekBar>(R.id.seekbar_background).progress / 100.0f
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
