/*
 * UI side of starting a segment. It stores the wall-clock start time and puts the progress bar in
 * START. It then sets the recording flag and hides every control except the sixth argument of
 * setControlsVisibility.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.SectionProgressBar

internal class StartRecordingTask(private val activity: AvShootActivity) : Runnable {
    override fun run() {
        AvShootActivity.setRecordStartTime(activity, System.currentTimeMillis())
        activity.findViewById<SectionProgressBar>(R.id.progress_bar).currentState = SectionProgressBar.State.START
        AvShootActivity.setRecording(activity, true)
        AvShootActivity.setControlsVisibility(activity,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.GONE,
                View.GONE,
                View.GONE,
                View.GONE)
    }
}
