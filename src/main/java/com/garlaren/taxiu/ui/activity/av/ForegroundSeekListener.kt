/*
 * Foreground volume slider: every progress change updates its percent label and sends both slider
 * levels to the editor's a() as fractions of 100.
 */
package com.garlaren.taxiu.ui.activity.av

import android.widget.SeekBar
import android.widget.TextView
import com.garlaren.taxiu.R

/**
 * 前景音量拖动
 */
class ForegroundSeekListener internal constructor(private val activity: AvEditActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        activity.findViewById<TextView>(R.id.tv_foreground_progress).text = "$progress%"
        // Both values are read from the views rather than the callback argument, so each call
        // carries the current pair: 80 and 35 become 0.8f and 0.35f.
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
