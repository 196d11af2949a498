/*
 * Runnable that writes the given recording duration, in seconds capped at 15, into the activity's
 * record-time label.
 */
package com.garlaren.taxiu.ui.activity.av

import android.widget.TextView
import com.garlaren.taxiu.R

/**
 * 更新录制进度文本
 */
internal class RecordTimeUpdater(
    private val activity: AvShootActivity,
    private val durationMs: Long
) : Runnable {
    override fun run() {
        // Truncates to one decimal place: 12345 ms gives 123.45, then 123, then 12.3.
        val recordTime = (durationMs / 1000.0f * 10).toInt() / 10.0f
        val tip = activity.findViewById<TextView>(R.id.tv_record_time)
        // A 16000 ms duration gives 16.0, which shows as 15.
        tip.text =
            "${if (recordTime > 15L) 15L else recordTime} S / 15s"
    }
}
