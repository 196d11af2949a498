/*
 * UI side of pausing a segment. It pushes a cumulative breakpoint onto the time stack, marks it on
 * the progress bar and switches the bar to PAUSE. It then clears the recording flag and shows
 * controls four through eight.
 */
package com.garlaren.taxiu.ui.activity.av

import android.view.View
import com.garlaren.taxiu.R
import com.garlaren.taxiu.widget.SectionProgressBar

internal class PauseRecordingTask(private val activity: AvShootActivity) : Runnable {
    override fun run() {
        val timeStack = AvShootActivity.getTimeStack(activity)
        // Elapsed time since getLastProgressMs plus the previous breakpoint. Example: top 3000 and
        // 2000 ms elapsed give 5000; an empty stack gives just the elapsed time.
        val timestamp = System.currentTimeMillis() - AvShootActivity.getLastProgressMs(activity) + if (timeStack.isEmpty()) 0L else timeStack.peek()
        // RollbackSegmentTask pops this same stack, so one push per pause keeps the stack matched
        // to the bar's breakpoints.
        timeStack.push(timestamp)
        activity.findViewById<SectionProgressBar>(R.id.progress_bar).addBreakPoint(timestamp)
        activity.findViewById<SectionProgressBar>(R.id.progress_bar).currentState = SectionProgressBar.State.PAUSE
        AvShootActivity.setRecording(activity, false)
        AvShootActivity.setControlsVisibility(activity,
                View.GONE,
                View.GONE,
                View.GONE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.VISIBLE,
                View.GONE,
                View.GONE)
    }
}
